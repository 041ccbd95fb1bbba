/*
 * Supplies two static factories, each returning a new anonymous implementation of the interface
 * this abstract class implements, with no members overridden.
 */
package com.google.firebase.database.a;

public abstract class a implements com.google.firebase.database.b.a {
   public static com.google.firebase.database.b.a a(com.google.firebase.a.a.a provider) {
      return new com.google.firebase.database.b.a() {
      };
   }

   public static com.google.firebase.database.b.a a() {
      return new com.google.firebase.database.b.a() {
      };
   }
}
