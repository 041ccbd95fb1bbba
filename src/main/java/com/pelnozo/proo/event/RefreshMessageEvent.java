/*
 * Stateless class with no fields, constructors or methods declared.
 */
package com.pelnozo.proo.event;

public class RefreshMessageEvent {
}
