// Stand-in for LitePal 2.x's org.litepal.FluentQuery (LitePal is not served): a query built with
// where/order/limit/offset and run by find, findLast or count over org.litepal.crud.DataHandler.
package org.litepal;

import org.litepal.crud.DataHandler;

import java.util.List;

public class FluentQuery {

    String[] mConditions;
    String mOrderBy;
    String mLimit;
    String mOffset;

    FluentQuery() {
    }

    public FluentQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        mLimit = String.valueOf(value);
        return this;
    }

    public FluentQuery offset(int value) {
        mOffset = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /** With isEager, the associated rows are loaded into the link fields too. */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return DataHandler.find(modelClass, mConditions, mOrderBy, mLimit, mOffset, isEager);
    }

    /** The matching row with the highest id, or null. */
    public <T> T findLast(Class<T> modelClass) {
        List<T> list = DataHandler.find(modelClass, mConditions, "id desc", "1", null, false);
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        return DataHandler.count(modelClass, mConditions);
    }
}
