package com.pelnozo.proo.model;

/**
 * Reply of space/isblock.json: isBlock is 1 when the caller has blocked the other user, else 0.
 */
public class BlockBean extends BaseModel {

    private int isBlock;

    public int getIsBlock() {
        return isBlock;
    }

    public void setIsBlock(int isBlock) {
        this.isBlock = isBlock;
    }
}
