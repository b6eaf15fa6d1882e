/*
 * Callback with two operations: one consumes a Payload, the other maps a Request to a result.
 */
package app.launcher;

public interface Visitor {
   void visit(Payload payload);

   Object visitResult(Request request);
}
