// Stand-in for LitePal 2.x's org.litepal.LitePal (LitePal is not served): the static entry points
// the messaging library (com.ixdadex.im) calls; the mapping over SQLiteDatabase is in
// org.litepal.crud.DataHandler. Conditions are the SQL of a WHERE clause then its bound arguments.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import org.litepal.crud.DataHandler;

public class LitePal {

    public static void initialize(Context context) {
        DataHandler.initialize(context);
    }

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.mConditions = conditions;
        return query;
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return DataHandler.updateAll(modelClass, values, conditions);
    }

    /** Deletes the matching rows, with the associated rows that point at them. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return DataHandler.deleteAll(modelClass, conditions);
    }
}
