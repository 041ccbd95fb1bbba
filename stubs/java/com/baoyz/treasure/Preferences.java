// Stand-in for Treasure (com.baoyz.treasure, not served): marks an interface whose storage class
// X__Treasure is kept by hand in the tree; edit tells how setters write (commit or apply).
package com.baoyz.treasure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Preferences {
    Edit edit() default Edit.APPLY;

    enum Edit {
        COMMIT, APPLY
    }
}
