package app.routing;

/**
 * Holds the owner, tool and snap and direction flags for one link request.
 */
final class LinkRequest {
   Owner owner;
   Tool tool;
   boolean snapToGrid;
   boolean reversed;

   LinkRequest(Owner owner2, Tool tool2, boolean snap, boolean reversed2) {
      this.owner = owner2;
      this.tool = tool2;
      this.snapToGrid = snap;
      this.reversed = reversed2;
   }
}
