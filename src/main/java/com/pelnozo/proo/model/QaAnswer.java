package com.pelnozo.proo.model;

/**
 * One answer of a question message, the same shape as the messaging library's QaAnswer.
 */
public class QaAnswer extends com.ixdadex.im.model.QaAnswer {
}
