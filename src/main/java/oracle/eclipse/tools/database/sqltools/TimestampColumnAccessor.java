/*
 * Base of the Oracle timestamp accessors of the DTP data editor: it keeps the data editor's
 * default handling of a column (quoted name, select expression, text form of values), which
 * TimestampWithTimezoneColumnAccessor builds on for TIMESTAMP WITH (LOCAL) TIME ZONE columns.
 */
package oracle.eclipse.tools.database.sqltools;

import org.eclipse.datatools.sqltools.data.internal.core.common.DefaultColumnDataAccessor;

public class TimestampColumnAccessor extends DefaultColumnDataAccessor {
}
