/*
 * Has only an explicit no-argument constructor and carries no data.
 */
package com.pelnozo.proo.event;

public class MyMomentEvent {

    public MyMomentEvent(){};
}
