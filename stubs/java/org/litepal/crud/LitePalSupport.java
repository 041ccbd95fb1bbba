// Stand-in for LitePal's org.litepal.crud.LitePalSupport (LitePal is not served): the base of the
// entities the messaging library stores (com.ixdadex.im.db), with save() and saveOrUpdate(); the
// mapping is in DataHandler.
package org.litepal.crud;

public class LitePalSupport {

    /** The row id once saved or loaded; 0 before. */
    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /**
     * Inserts the row, or updates it when already saved, and links the associated rows. Returns
     * false when the database refuses it (e.g. a UNIQUE column that already holds the value).
     */
    public boolean save() {
        return DataHandler.save(this);
    }

    /**
     * Updates every row that matches the conditions (the SQL, then its bound arguments) with this
     * object's values, or saves it as a new row when none matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        return DataHandler.saveOrUpdate(this, conditions);
    }
}
