/*
 * A shared, stateless factory passed to b's component definition; each call builds a new b from
 * the container.
 */
package com.google.firebase.e;

final class c implements com.google.firebase.components.g {
   private static final c a = new c();

   private c() {
   }

   public static com.google.firebase.components.g a() {
      return a;
   }

   @Override
   public Object a(com.google.firebase.components.e container) {
      return b.access$3200(container);
   }
}
