// Stand-in for LitePal's org.litepal.annotation.Column (LitePal is not served): marks a field's
// column; unique = true adds a UNIQUE constraint to it (see org.litepal.crud.DataHandler).
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean unique() default false;
}
