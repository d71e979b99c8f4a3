/*
 * Editor input that hands one DatabaseObject to an Eclipse editor. Name, owner, type and id read
 * from the wrapped object, and the setters write through to it. Only the tooltip is kept here.
 * Equality and hashing depend only on the wrapped object.
 */
package oracle.eclipse.tools.database.connectivity.editors;

import oracle.eclipse.tools.database.connectivity.db.DatabaseObject;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input wrapping a database object.
 * 
 */
@SuppressWarnings("unchecked")
public class SourceInput implements IEditorInput {
	
	/**
	 * Set only through setTooltip, and null until then. getToolTipText returns it as is.
	 */
	private String tooltip;

	private DatabaseObject dataObject;

	/**
	 * The object is kept by reference and not checked, so a null makes the id, name, owner and
	 * type accessors throw.
	 */
	public SourceInput( DatabaseObject dataObject ) {
		this.dataObject = dataObject;
	}

	public String getId() {
		return dataObject.getId();
	}

	/**
	 * Always false, so the input is not offered in the workbench's recent-file history.
	 */
	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return dataObject.getName();
	}

	public String getToolTipText() {
		return tooltip;
	}

	/**
	 * Always null, including for IFile, so no adapter is ever supplied.
	 */
	public Object getAdapter(Class adapter) {
		if ( adapter == IFile.class ) {
			return null;
		}
		return null;
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	/**
	 * Writes through to the shared DatabaseObject, so every holder of that object sees the new
	 * name.
	 */
	public void setName( String name ) {
		dataObject.setName(name);
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip( String tooltip ) {
		this.tooltip = tooltip;
	}
	
	public String getOwner() {
		return dataObject.getOwner();
	}

	public void setOwner( String owner ) {
		dataObject.setOwner(owner);
	}

	public String getType() {
		return dataObject.getType();
	}

	public void setType( String type ) {
		dataObject.setType(type);
	}

	public DatabaseObject getDatabaseObject() {
		return dataObject;
	}
	
	/**
	 * Two inputs are equal when their wrapped objects are equal, whatever their tooltips. The
	 * workbench can use this to reuse an editor already open for the same object.
	 */
	@Override
	public boolean equals( Object another ) {
		if ( another != null && another instanceof SourceInput ) {
			SourceInput ai = (SourceInput) another;
			return ai.getDatabaseObject().equals(getDatabaseObject());
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// Starts at zero so an input with no wrapped object hashes to 0. Otherwise the hash is the
		// wrapped object's own hash, which matches equals.
		int hashCode = 0;
		
		if ( getDatabaseObject() != null ) {
			hashCode += getDatabaseObject().hashCode();
		}
		return hashCode;
	}
}
