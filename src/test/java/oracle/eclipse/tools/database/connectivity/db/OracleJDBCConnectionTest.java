/*
 * Connecting through an Oracle connection profile, as DTP does: profiles of the same user and URL
 * share one physical connection, which stays open until its last holder closes, and the profile's
 * autoCommit setting reaches the connection.
 */
package oracle.eclipse.tools.database.connectivity.db;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.util.Map;

import oracle.eclipse.tools.database.example.Example;

import org.eclipse.datatools.connectivity.IConnection;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.oracle.OracleServer;

/**
 * Profiles are opened through the Example host. Sharing is checked by identity of the raw
 * connections and through the connection class's private count map.
 */
public class OracleJDBCConnectionTest
{
	@BeforeAll
	public static void startHost() throws Exception
	{
		// The host starts before the users are created. Both users get the password "secret"
		// because connect always passes it.
		Example.startHost();
		OracleServer.createUser("CONN", "secret");
		OracleServer.createUser("OTHER", "secret");
	}

	private static IConnection connect(String profileName, String user, String connectionProperties) throws Exception
	{
		// Asking for "java.sql.Connection" makes DTP return a connection whose raw object is a
		// JDBC Connection; connectionProperties may be null.
		return Example.createProfile(profileName, user, "secret", connectionProperties).createConnection("java.sql.Connection");
	}

	@Test
	public void profilesOfOneUserShareOneConnection() throws Exception
	{
		// Only the first profile sets autoCommit=false. The second sets nothing yet shares the
		// connection, so the assertFalse below sees the first profile's setting.
		IConnection first = connect("first", "CONN", "autoCommit=false");
		IConnection second = connect("second", "CONN", null);
		IConnection other = connect("other", "OTHER", null);
		Connection shared = (Connection) first.getRawConnection();

		assertSame(shared, second.getRawConnection());
		assertNotSame(shared, other.getRawConnection());
		assertFalse(shared.getAutoCommit());

		// Closing one holder leaves the shared connection open; closing the second, the last CONN
		// holder, closes it.
		first.close();
		assertFalse(shared.isClosed());
		second.close();
		assertTrue(shared.isClosed());
		other.close();
		// nor is the closed connection kept among the counted ones
		Field counts = OracleJDBCConnection.class.getDeclaredField("sConnectionReferenceCount");
		counts.setAccessible(true);
		assertFalse(((Map<?, ?>) counts.get(null)).containsKey(shared));
	}

	@Test
	public void aClosedSharedConnectionIsReplacedOnceForAllProfiles() throws Exception
	{
		IConnection dropped = connect("dropped", "CONN", null);
		((Connection) dropped.getRawConnection()).close();
		IConnection first = connect("reconnected", "CONN", null);
		IConnection second = connect("sharing", "CONN", null);

		// The next CONN profile gets a new open connection, and the one after shares that
		// replacement rather than opening its own.
		assertFalse(((Connection) first.getRawConnection()).isClosed());
		assertSame(first.getRawConnection(), second.getRawConnection());
		second.close();
		first.close();
		dropped.close();
	}

	@Test
	public void autoCommitIsReadAmongOtherConnectionProperties() throws Exception
	{
		// autoCommit is found inside a comma-separated property list that also carries another
		// setting.
		IConnection connection = connect("autocommit", "CONN", "autoCommit=true,SYSDBA=false");
		assertTrue(((Connection) connection.getRawConnection()).getAutoCommit());
		connection.close();
	}
}
