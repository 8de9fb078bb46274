/*
 * Turns GraphEvent notifications into Swing TreeModelEvents for the listeners of a GraphTreeModel.
 * Outside an update block, each change is sent at once. Between BEGIN_UPDATE and the matching
 * outermost END_UPDATE, which may nest, events wait in pending. On release, one queued event is
 * replayed as is, while two or more collapse into a single structure change at their common
 * ancestor or at the root. Suspended structure changes, moves and clears are sent as removals
 * followed by insertions, and fireSubtree adds every descendant of an inserted node.
 */
package ui.tree;

import app.graph.Edge;
import app.graph.EdgeCollection;
import app.graph.Node;
import app.graph.NodeCollection;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

class TreeChangeNotifier implements GraphChangeListener
{
	/**
	 * Events held back while depth is above zero, in arrival order. Tag 0 marks removals, 1
	 * insertions and 2 node changes, as set by the handlers below.
	 */
	private List pending;
	/**
	 * Nesting count of open update blocks; at zero, every change goes to the listeners
	 * immediately.
	 */
	private int depth;
	private final GraphTreeModel model;

	private TreeChangeNotifier(GraphTreeModel model)
	{
		this.model = model;

		pending = new ArrayList();
	}

	TreeChangeNotifier(GraphTreeModel model, AccessTag tag)
	{
		this(model);
	}

	public void onGraphEvent(GraphEvent e)
	{
		boolean debug = RoutingTree.flag;

		switch (e.getType())
		{
			case GraphEvent.BEGIN_UPDATE:
				depth++;
				if (!debug) { return; }

			case GraphEvent.END_UPDATE:
			{
				// Inner END_UPDATE events only lower depth. For example, begin, begin, end leaves
				// depth at 1, so nothing is flushed until the second end.
				depth--;
				if (depth != 0) { return; }
				model.beginBatch();
				flush:
				{
					notified:
					{
						// With zero or one pending event the merge is skipped, and the replay loop
						// below sends that event unchanged.
						if (pending.size() > 1)
						{
							// several queued changes are reported as one structure change
							if (pending.size() > 500)
							{
								// More than 500 queued events skip the ancestor search: one
								// structure change at the root covers them all.
								fireStructureChanged(new TreeModelEvent(this, new Object[] { model.getRoot() }));
								if (!debug) { break notified; }
							}

							// n becomes the common ancestor of the graphs of every queued
							// Edge path. For example, edges ending at A/B and A/C give n = A, so
							// one structureChanged is sent at pathTo(A). A path ending in
							// something other than an Edge widens n to the root node.
							Node n = null;
							int i = 0;
							int l = pending.size();
							while (true)
							{
								scan:
								{
									found:
									{
										if (i < l)
										{
											PendingEvent pe = (PendingEvent)pending.get(i);
											Object last = pe.event.getTreePath().getLastPathComponent();
											if (debug) { break scan; }

											if (last instanceof Edge)
											{
												Node graph = ((Edge)last).getGraph();
												merge:
												{
													if (n == null)
													{
														n = graph;
														if (!debug) { break merge; }
													}
													if (graph != null)
													{
														n = model.graph.commonAncestor(n,
															graph);
														if (debug)
														{
															n = model.graph.getRootNode();
															break found;
														}
													}
												}
												i++;
												if (!debug) { continue; }
											}
											else
											{
												// This ends the scan at once, so the remaining
												// queued paths are not examined.
												n = model.graph.getRootNode();
											}
										}
									}
									// n is still null only if no queued Edge had a graph. Then the
									// root is reported instead.
									if (n != null)
									{
										fireStructureChanged(new TreeModelEvent(this, new TreePath(model.graph.pathTo(n))));
										break notified;
									}
									fireStructureChanged(new TreeModelEvent(this, new Object[] { model.getRoot() }));
								}
								if (debug) { break; }
								break notified;
							}
						}

						// Each PendingEvent hands its stored TreeModelEvent to the model's
						// listeners, in queue order.
						for (int i = 0, l = pending.size(); i < l; i++)
						{
							((PendingEvent)pending.get(i)).fire(model.listeners);
							if (debug) { break flush; }
						}
					}
					// Both branches clear the queue, so after a merge the individual queued events
					// are discarded rather than replayed.
					pending.clear();
					model.endBatch();
				}
				if (!debug) { return; }
			}

			case GraphEvent.NODES_INSERTED:
			{
				Edge edge = (Edge)e.getValue();
				Object[] path = model.graph.pathTo(edge);
				// Each event names one child: the Edge carried as the event value, at the index
				// GraphTreeModel reports for it.
				int[] idx = new int[1];
				Object[] kids = new Object[1];
				idx[0] = GraphTreeModel.indexOf(model, edge);
				kids[0] = edge;
				TreeModelEvent event = new TreeModelEvent(this, path, idx, kids);
				// Outside an update the event is sent now; inside one it is queued with tag 1.
				if (depth == 0)
				{
					fireNodesInserted(event);
					if (!debug) { return; }
				}
				pending.add(new PendingEvent(event,
					(byte)1));
				if (!debug) { return; }
			}

			case GraphEvent.NODES_REMOVED:
			{
				Edge edge = (Edge)e.getValue();
				Object[] path = model.graph.pathTo(edge);
				int[] idx = new int[1];
				Object[] kids = new Object[1];
				kids[0] = edge;
				// The index is taken while the edge is still in model.edges, and swapping these
				// two steps changes what indexOfRemoved sees.
				idx[0] = GraphTreeModel.indexOfRemoved(model, edge);
				model.edges.remove(edge);
				TreeModelEvent event = new TreeModelEvent(this, path, idx, kids);
				if (depth == 0)
				{
					fireNodesRemoved(event);
					if (!debug) { return; }
				}
				pending.add(new PendingEvent(event, (byte)0));
				if (!debug) { return; }
			}

			case GraphEvent.SUBTREE_CHANGED:
				// SUBTREE_CHANGED is dropped unless the model is suspended. In that case it falls
				// through and is handled like a suspended STRUCTURE_CHANGED.
				if (!GraphTreeModel.isSuspended(model)) { return; }

			case GraphEvent.STRUCTURE_CHANGED:
			{
				Edge edge = (Edge)e.getValue();
				Object[] path = model.graph.pathTo(edge);
				int[] idx = new int[1];
				Object[] kids = new Object[1];
				// An unsuspended model only reports the edge as changed, at its child index.
				// Inside an update this is queued with tag 2.
				if (!GraphTreeModel.isSuspended(model))
				{
					idx[0] = GraphTreeModel.indexOfChild(model, edge);
					kids[0] = edge;
					TreeModelEvent event = new TreeModelEvent(this, path, idx, kids);
					if (depth == 0)
					{
						fireNodesChanged(event);
						if (!debug) { return; }
					}
					pending.add(new PendingEvent(event, 
						(byte)2));
					
					if (!debug) { return; }
				}
					
				// A suspended model is refreshed for the edge, which is then reported as removed
				// and re-inserted under the same path.
				model.refresh(edge);
				
				idx[0] = GraphTreeModel.indexOfRemoved(model, edge);
				kids[0] = edge;
				TreeModelEvent event = new TreeModelEvent(this, path, idx, kids);
				queued:
				{
					if (depth == 0)
					{
						fireNodesRemoved(event);
						if (!debug) { break queued; }
					}
					pending.add(new PendingEvent(event, (byte)0));
				}
				
				idx = new int[1];
				kids = new Object[1];
				idx[0] = GraphTreeModel.indexOf(model, edge);
				kids[0] = edge;
				event = new TreeModelEvent(this, path, idx, kids);
				if (depth == 0)
				{
					fireNodesInserted(event);
					model.endBatch();
					if (!debug) { return; }
				}
				pending.add(new PendingEvent(event, 
					(byte)1));
				if (!debug) { return; }
			}

			case GraphEvent.NODES_MOVED:
			case GraphEvent.CLEAR:
			{
				EdgeCollection moved = (EdgeCollection)e.getValue();
				// For NODES_MOVED and CLEAR the value is an EdgeCollection. The parent path
				// comes from the event target.
				Object[] path = model.graph.pathTo(e.getTarget(), true);
				// Two passes run over the collection. Every edge is first reported as removed
				// under the event target's path, then inserted under the collection target's path.
				// For example, moving {a, b} sends remove a, remove b, then insert a with its
				// subtree and insert b with its subtree.
				NodeCollection edges = moved.iterator();
				while (true)
				{
					int more = 0;
					int phase;
					if (edges.hasNext())
					{
						// first pass: report every node as removed
						Edge edge = edges.next();
						model.refresh(edge);
						int[] removed = { GraphTreeModel.indexOfRemoved(model, edge) };
						Object[] nodes = { edge };
						TreeModelEvent event = new TreeModelEvent(this, path, removed, nodes);
						// more briefly holds depth: zero sends the removal now, and any other
						// value queues it with tag 0.
						more = depth;
						if (debug)
						{
							phase = 1;
						}
						else
						{
							queued:
							{
								if (more == 0)
								{
									fireNodesRemoved(event);
									if (!debug) { break queued; }
								}
								pending.add(new PendingEvent(event, (byte)0));
							}
							edges.advance();
							if (!debug) { continue; }
							path = model.graph.pathTo(moved.getTarget());
							edges = moved.iterator();
							phase = 0;
						}
					}
					else
					{
						// Once the first pass is exhausted, the iterator restarts and the parent
						// path switches to the collection's own target.
						path = model.graph.pathTo(moved.getTarget());
						edges = moved.iterator();
						phase = 0;
					}

					// second pass: report every node, with its subtree, as inserted
					while (true)
					{
						// Phase 0 checks whether another edge remains and phase 1 reports that
						// edge, so the loop returns as soon as the collection runs out.
						if (phase != 0)
						{
							if (more == 0) { return; }
							Edge edge = edges.next();
							int[] inserted = { GraphTreeModel.indexOf(model, edge) };
							Object[] nodes = { edge };
							TreeModelEvent event = new TreeModelEvent(this, path, inserted, nodes);
							queued:
							{
								if (depth == 0)
								{
									fireNodesInserted(event);
									model.endBatch();
									if (!debug) { break queued; }
								}
								pending.add(new PendingEvent(event, 
									(byte)1));
							}
							// An inserted edge that owns a child node also has its whole subtree
							// reported as inserted.
							if (model.graph.hasChildren(edge)) { fireSubtree(edge); }
							edges.advance();
							if (debug) { return; }
							phase = 0;
						}
						else
						{
							more = edges.hasNext() ? 1 : 0;
							phase = 1;
						}
					}
				}
			}
		}
	}

	/**
	 * Walks the child node of e in pre-order. It reports every child edge as inserted under that
	 * node's path, at its child index, and recurses into each child that has its own node. Each
	 * event is sent now or queued under the same depth rule as the handlers.
	 */
	private void fireSubtree(Edge e)
	{
		boolean debug = RoutingTree.flag;
		Node n = model.graph.childOf(e);
		Object[] path = model.graph.pathTo(n);
		TreeModelEvent event;
		int[] idx = new int[1];
		Object[] kids = new Object[1];
		NodeCollection children = n.children();
		while (children.hasNext())
		{
			e = children.next();
			idx[0] = GraphTreeModel.indexOfChild(model, e);
			kids[0] = e;
			event = new TreeModelEvent(this, path, idx, kids);
			queued:
			{
				if (depth == 0)
				{
					fireNodesInserted(event);
					if (!debug) { break queued; }
				}
				pending.add(new PendingEvent(event, (byte)1));
			}
			if (model.graph.hasChildren(e)) { fireSubtree(e); }
			children.advance();
			
			if (debug) { break; }
		}
	}

	/**
	 * Sends e to each registered listener through a snapshot array, so listeners added or removed
	 * during dispatch do not change this round. When the listener list is null or empty, nothing
	 * is sent.
	 */
	private void fireNodesInserted(TreeModelEvent e)
	{
		boolean debug = RoutingTree.flag;
		TreeModelListener[] aTreeModelListener;
		
		if (model.listeners != null && !model.listeners.isEmpty())
		{
			aTreeModelListener = new TreeModelListener[model.listeners.size()];
			model.listeners.toArray(aTreeModelListener);
			for (int i = 0, l = aTreeModelListener.length; i < l; i++)
			{
				aTreeModelListener[i].treeNodesInserted(e);
				if (debug) { break; }
			}
		}
	}

	/**
	 * Same snapshot dispatch as fireNodesInserted, calling treeNodesChanged.
	 */
	private void fireNodesChanged(TreeModelEvent e)
	{
		boolean debug = RoutingTree.flag;
		TreeModelListener[] aTreeModelListener;
		
		if (model.listeners != null && !model.listeners.isEmpty())
		{
			aTreeModelListener = new TreeModelListener[model.listeners.size()];
			model.listeners.toArray(aTreeModelListener);
			for (int i = 0, l = aTreeModelListener.length; i < l; i++)
			{
				aTreeModelListener[i].treeNodesChanged(e);
				if (debug) { break; }
			}
		}
	}

	/**
	 * Same snapshot dispatch, calling treeStructureChanged.
	 */
	private void fireStructureChanged(TreeModelEvent e)
	{
		boolean debug = RoutingTree.flag;
		TreeModelListener[] aTreeModelListener;
		
		if (model.listeners != null && !model.listeners.isEmpty())
		{
			aTreeModelListener = new TreeModelListener[model.listeners.size()];
			model.listeners.toArray(aTreeModelListener);
			for (int i = 0, l = aTreeModelListener.length; i < l; i++)
			{
				aTreeModelListener[i].treeStructureChanged(e);
				if (debug) { break; }
			}
		}
	}

	/**
	 * Same snapshot dispatch, calling treeNodesRemoved.
	 */
	private void fireNodesRemoved(TreeModelEvent e)
	{
		boolean debug = RoutingTree.flag;
		TreeModelListener[] aTreeModelListener;

		if (model.listeners != null && !model.listeners.isEmpty())
		{
			aTreeModelListener = new TreeModelListener[model.listeners.size()];
			model.listeners.toArray(aTreeModelListener);
			for (int i = 0, l = aTreeModelListener.length; i < l; i++)
			{
				aTreeModelListener[i].treeNodesRemoved(e);
				if (debug) { break; }
			}
		}
	}
}
