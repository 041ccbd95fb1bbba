/*
 * Builds a space-separated string of slash-joined value pairs from a set of injected e instances
 * and registers it as the g component. Its a() appends pairs taken from the d controller when the
 * controller has any.
 */
package com.google.firebase.e;

import com.google.firebase.components.n;

import java.util.Iterator;
import java.util.Set;

public class b implements g {
   private final String a;
   private final d b_3;

   b(Set<e> agents, d controller) {
      this.a = a(agents);
      this.b_3 = controller;
   }

   static g access$3200(com.google.firebase.components.e container) {
      return new b(container.b(e.class), d.b());
   }

   /**
    * Pairs appear in the set's iteration order; two agents yielding x,1 and y,2 give "x/1 y/2",
    * and an empty set gives an empty string.
    */
   private static String a(Set<e> agents) {
      StringBuilder sb = new StringBuilder();
      Iterator<e> iterator = agents.iterator();

      while(iterator.hasNext()) {
         e agent = iterator.next();
         sb.append(agent.a());
         sb.append('/');
         sb.append(agent.b());
         if (iterator.hasNext()) {
            sb.append(' ');
         }
      }

      return sb.toString();
   }

   public static com.google.firebase.components.b<g> b() {
      return com.google.firebase.components.b.a(g.class).a(n.c(e.class)).a(c.a()).c();
   }

   @Override
   public String a() {
      return this.b_3.a().isEmpty() ? this.a : this.a + " " + a(this.b_3.a());
   }
}
