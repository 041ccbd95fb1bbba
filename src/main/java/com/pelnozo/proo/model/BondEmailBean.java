package com.pelnozo.proo.model;

/**
 * Reply of user/bondEmail.json: isSucceed "1" on success, msg the server's text.
 */
public class BondEmailBean extends BaseModel {
}
