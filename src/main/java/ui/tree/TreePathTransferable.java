/*
 * Wraps an array of TreePaths for a transfer within the same JVM. It offers a single local
 * object-reference flavor whose class is TreePath[]. getTransferData hands back the same array it
 * was given and rejects any other flavor with UnsupportedFlavorException.
 */
package ui.tree;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.tree.TreePath;

class TreePathTransferable implements Transferable
{
	private TreePath[] paths;
	static DataFlavor flavor;

	static 
	{
		try
		{
			// The class parameter is built from the runtime name of TreePath[], so it always
			// matches the array type returned by getTransferData.
			flavor = new DataFlavor("application/x-java-jvm-local-objectref; class=\""
				+ new TreePath[0].getClass().getName() + "\"");
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	TreePathTransferable(TreePath[] paths)
	{
		this.paths = paths;
	}

	public DataFlavor[] getTransferDataFlavors()
	{
		return new DataFlavor[] { flavor };
	}

	public boolean isDataFlavorSupported(DataFlavor f)
	{
		return (flavor.equals(f));
	}

	public Object getTransferData(DataFlavor f)
		throws UnsupportedFlavorException, IOException
	{
		if (!flavor.equals(f))
		{
			throw new UnsupportedFlavorException(f);
		}
		return paths;
	}
}
