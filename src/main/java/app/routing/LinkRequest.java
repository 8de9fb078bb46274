/*
 * Plain mutable holder for an owner, a tool, a grid-snap flag and a reversed flag.
 */
package app.routing;

final class LinkRequest {
   Owner owner;
   Tool tool;
   boolean snapToGrid;
   boolean reversed;

   LinkRequest(Owner owner, Tool tool, boolean snap, boolean reversed) {
      this.owner = owner;
      this.tool = tool;
      this.snapToGrid = snap;
      this.reversed = reversed;
   }
}
