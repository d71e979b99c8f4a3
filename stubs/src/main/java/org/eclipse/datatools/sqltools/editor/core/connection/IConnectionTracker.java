/*
 * Stand-in for DTP SQL tools' connection tracker, which is not served. Written from this
 * plug-in's callers, which only hand it on: whoever follows the connection a job runs on.
 */
package org.eclipse.datatools.sqltools.editor.core.connection;

public interface IConnectionTracker
{
}
