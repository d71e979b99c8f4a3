/*
 * Validates a column's integer size against its type. NVARCHAR2, VARCHAR2 and RAW require a size,
 * and CHAR, NCHAR, RAW, NVARCHAR2 and VARCHAR2 each have an upper limit; every other case is OK. A
 * listener on Type calls refresh(), so the check reruns when the column's type changes.
 */
package oracle.eclipse.tools.database.model.internal;

import oracle.eclipse.tools.database.model.IColumnDescriptor;

import org.eclipse.osgi.util.NLS;
import org.eclipse.sapphire.FilteredListener;
import org.eclipse.sapphire.Listener;
import org.eclipse.sapphire.PropertyContentEvent;
import org.eclipse.sapphire.Value;
import org.eclipse.sapphire.modeling.Status;
import org.eclipse.sapphire.services.ValidationService;

public final class ColumnSizeValidator extends ValidationService {
	
	/**
	 * NLS fills these static fields from the message bundle named after ColumnSizeValidator's
	 * class name, matching each field to the key with the same name.
	 */
	private static final class Resources extends NLS {
		public static String mustHaveSize;
		public static String sizeMsg;

		static {
			initializeMessages(ColumnSizeValidator.class.getName(), Resources.class);
		}
	}
	
	private Listener typeListener;
	
	@Override
	protected void initValidationService() {
		context(IColumnDescriptor.class).getType()
				.attach(this.typeListener = new FilteredListener<PropertyContentEvent>() {

					@Override
					protected void handleTypedEvent(PropertyContentEvent event) {
						ColumnSizeValidator.this.refresh();
					}
				});
	}

	@Override
	public void dispose() {
		context(IColumnDescriptor.class).getType().detach(this.typeListener);
		super.dispose();
	}

	@Override
	protected Status compute() {
		// The validated value is the integer property itself, and its owning element is the column
		// descriptor.
		final Value<Integer> obj 			= context(Value.of(Integer.class));
		final IColumnDescriptor colDesc 	= (IColumnDescriptor)obj.element();
		final String colType 				= colDesc.getType().content();
		
		String msg;

		if ( colType != null) {
			// Upper-casing makes the type match case-insensitive, so "varchar2" is checked like
			// "VARCHAR2"; the missing-size message still shows the type as typed.
			final String colTypeUpper = colType.toUpperCase();
			
			if ((colTypeUpper.equals("NVARCHAR2") || colTypeUpper.equals("VARCHAR2") || colTypeUpper.equals("RAW")) && obj.content() == null) {
				msg = NLS.bind(Resources.mustHaveSize, colType);
				return (Status.createErrorStatus(msg));
			}
			
			else if (obj.content() != null) {
				final int size = obj.content();
				
				// Each limit itself is allowed: CHAR with size 2000 passes, while 2001 fails with
				// sizeMsg bound to "CHAR" and "2000".
				if (colTypeUpper.equals("CHAR") && size > 2000) {
					msg = NLS.bind(Resources.sizeMsg, "CHAR", "2000");
					return (Status.createErrorStatus(msg));
				}
				
				if (colTypeUpper.equals("NCHAR") && size > 2000) {
					msg = NLS.bind(Resources.sizeMsg, "NCHAR", "2000");
					return (Status.createErrorStatus(msg));
				}

				if (colTypeUpper.equals("NVARCHAR2") && size > 4000) {
					msg = NLS.bind(Resources.sizeMsg, "NVARCHAR2", "4000");
					return (Status.createErrorStatus(msg));
				}

				if (colTypeUpper.equals("VARCHAR2") && size > 4000) {
					msg = NLS.bind(Resources.sizeMsg, "VARCHAR2", "4000");
					return (Status.createErrorStatus(msg));
				}
	
				if (colTypeUpper.equals("RAW") && size > 2000) {
					msg = NLS.bind(Resources.sizeMsg, "RAW", "2000");
					return (Status.createErrorStatus(msg));
				}
			}
		}

		return Status.createOkStatus();
	}
}
