package app.routing;

import app.graph.Edge;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

/**
 * Listens for drop events arriving at the graph view component and provides
 * feedback for the user while dragging. The feedback highlights the node
 * under the mouse or, if an edge creation handler is active, the node at which
 * an edge could start.
 */
class GraphDropListener implements DropTargetListener {

  /**
   * Associates the required <code>DragFeedback</code> and auto scrolling
   * with the drop target listener.
   */
  public GraphDropListener(DropController controller, GraphView view){
    this.controller=controller;
    this.view = view;
    autoScroller = new AutoScroller(view);
    feedback = new DragFeedback(this);
    autoScroller.attachFeedback(feedback);
  }

  /**
   * Shows the drag feedback, as the <code>DataFlavor</code> enters the graph view component.
   */
  public void dragEnter(DropTargetDragEvent dtde) {
    if(controller.isEnabled()){
      // Removing first keeps a repeated dragEnter from registering the feedback twice.
      view.removeListener(feedback);
      view.addListener(feedback);
      //check whether the current editor object is an edge creation handler
      HitResult hit = controller.findHit(view);
      if(hit!=null){
        EditorObject editorObject = hit.getEditorObject();
        if(editorObject instanceof EdgeCreationHandler){
          //cache edge candidate handler
          creationHandler = (EdgeCreationHandler)editorObject;
        }
      }
      updateFeedback(dtde);
    }
    // Rejection is decided by the drop handler even while the controller is disabled.
    if(!DropController.dropHandler(controller).acceptsDrag(dtde)){
      //let's reject the drag
      dtde.rejectDrag();
    }
  }

  /**
   * Updates the drag feedback, as the <code>DataFlavor</code> drag into the graph view component.
   */
  public void dragOver(DropTargetDragEvent dtde) {
    if(controller.isEnabled()){
      updateFeedback(dtde);
    }
    if(!DropController.dropHandler(controller).acceptsDrag(dtde)){
      //let's reject the drag
      dtde.rejectDrag();
    }
  }

  /**
   * Does nothing.
   */
  public void dropActionChanged(DropTargetDragEvent dtde) {

  }

  /**
   * Hides the drag feedback, as the <code>DataFlavor</code> leaves the the graph view component.
   */
  public void dragExit(DropTargetEvent dte) {
    if(controller.isEnabled()){
      creationHandler=null;
      view.removeListener(feedback);
      view.updateView();
    }
  }

  /**
   * Finishes the drop: removes the feedback and lets the controller handle
   * the dropped data at the drop location.
   */
  public void drop(DropTargetDropEvent dtde) {
    if(controller.isEnabled()){
      // The feedback is removed before the accept check, so it also disappears when the drop is
      // rejected.
      creationHandler=null;
      view.removeListener(feedback);
      view.updateView();
    }

    if(DropController.dropHandler(controller).acceptsDrop(dtde)){
      // The drop is accepted before its data is read below.
      dtde.acceptDrop(dtde.getDropAction());
    }else{
      //reject the drop
      dtde.rejectDrop();
      return;
    }
    // The cast assumes the handler returns DropData.
    DropData data = (DropData) DropController.dropHandler(controller).getDropData(dtde);
    //the drop target location
    final Point location = dtde.getLocation();
    // The controller works in world coordinates, not component pixels.
    final double x = view.toWorldX(location.x);
    final double y = view.toWorldY(location.y);
    // Each accepted drop reports completion exactly once, and finish runs only after a successful
    // drop.
    if (controller.acceptDrop(view, data, x, y)) {
      dtde.dropComplete(true);
      controller.finish(view);
    } else {
      dtde.dropComplete(false);
    }
  }

  /**
   * The associated drop controller this drop listener will report
   * user input to.
   */
  private final DropController controller;
  /**
   * The display drag feedback for this drop listener.
   */
  private final DragFeedback feedback;
  /**
   *  The associated graph view component that receives the drop event.
   */
  private final GraphView view;
  /**
   * The edge creation handler found when the drag entered, if any.
   */
  private EdgeCreationHandler creationHandler;
  /**
   * Helper bound to the view to which the drag feedback is attached.
   */
  private final AutoScroller autoScroller;

  /**
   * Computes the current drag from the mouse event and updates the drag feedback.
   */
  private void updateFeedback(DropTargetDragEvent dtde) {
    final Point location = dtde.getLocation();
    final double x = view.toWorldX(location.x);
    final double y = view.toWorldY(location.y);
    if(creationHandler==null){
      //just highlight the node under the mouse
      HitInfo result = DropController.hitAt(view, x, y);
      if(result.isHit()){
        feedback.show(view.getGraph().getNodeHandle(result.getNode()));
      }else{
        feedback.show(null);
      }
    }else{
      Edge node;
      // An unbound handler is bound to this view only for the lookup, then reset to null so it is
      // not left attached.
      if (creationHandler.activeView == null){
        //temporarily bind the handler to this view for the candidate lookup
        creationHandler.activeView = view;
        node = creationHandler.getCandidate(x, y).getNode();
        creationHandler.activeView = null;
      } else {
        node = creationHandler.getCandidate(x, y).getNode();
      }
      // No candidate, or a source node the handler refuses, means there is no highlight.
      if(node==null || !creationHandler.acceptSourceNode(node, x, y)){
        feedback.show(null);
      }else{
        //edge can start at a specific node
        feedback.show(view.getGraph().getNodeHandle(node));
      }
    }
    autoScroller.stop();
  }
}
