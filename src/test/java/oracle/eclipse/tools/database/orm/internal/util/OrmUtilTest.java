/*
 * The ORM utilities' rules: relative paths and URL resolution (UrlUtil), JNI and source type names
 * (TypeUtil), object comparison (ObjectUtil), and finding, naming and importing in a Java AST
 * (EclipseTypeUtil).
 */
package oracle.eclipse.tools.database.orm.internal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;

import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.Name;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.junit.jupiter.api.Test;

/**
 * The utilities are called as static methods, with no host started. Only the AST test builds
 * state: a parsed compilation unit that its later assertions change in order.
 */
class OrmUtilTest
{
	@Test
	void relativePathsClimbToTheCommonFolder() throws Exception
	{
		// A target inside the base folder comes back as the path below it, with no leading "./".
		assertEquals("a.jsp", UrlUtil.getRelativePath("/proj/web", "/proj/web/a.jsp"));
		// "/a/c" and "/a/b/x" share "/a". One ".." climbs out of "c" and then "b/x" is appended.
		assertEquals("../b/x", UrlUtil.getRelativePath("/a/c", "/a/b/x"));
		// With only the root in common, each of the base's two segments costs one "..".
		assertEquals("../../a/b", UrlUtil.getRelativePath("/c/d", "/a/b"));
		// A trailing slash on the base adds no segment, so the two equal folders give "./".
		assertEquals("./", UrlUtil.getRelativePath("/proj/web/", "/proj/web"));
		// a sibling whose name starts with the other's is no parent of it
		assertEquals("../web/a.jsp", UrlUtil.getRelativePath("/proj/web2", "/proj/web/a.jsp"));
		// makeRelative gives the same kind of path for URLs: from "/site/pages/" the stylesheet
		// lies one level up, in "css".
		assertEquals("../css/s.css", UrlUtil.makeRelative(new URL("file:/site/pages/"), new URL("file:/site/css/s.css")));
		// A null target gives null rather than an exception.
		assertNull(UrlUtil.makeRelative(new URL("file:/site/"), null));
	}

	@Test
	void urisResolveAgainstTheReferenceUrl() throws Exception
	{
		// The folder name holds a space, and the expected strings below keep it as written.
		URL page = new URL("file:/my site/pages/index.html");
		assertEquals("file:/my site/img/a b.png", UrlUtil.resolveUri(page, "../img/a b.png").toString());
		// a query is dropped for files and kept elsewhere
		assertEquals("file:/my site/pages/q.html", UrlUtil.resolveUri(page, "q.html?x=1").toString());
		assertEquals("http://h/app/q.jsp?x=1", UrlUtil.resolveUri(new URL("http://h/app/index.jsp"), "q.jsp?x=1").toString());
		// Blanks around the reference are trimmed, and "./" resolves to a URL equal to the page
		// itself.
		assertEquals(page, UrlUtil.resolveUri(page, " ./ "));
		// With no reference URL only an absolute URI resolves, and its "c|" drive form comes back
		// as "c:".
		assertEquals("file:/c:/x", UrlUtil.resolveUri(null, "file:/c|/x").toString());
		// A relative URI with no reference URL resolves to null.
		assertNull(UrlUtil.resolveUri(null, "relative.html"));
		assertNull(UrlUtil.resolveUri(page, null));

		// isParentUrl needs the same protocol, not only a path prefix: the same path over http is
		// not a child.
		assertTrue(UrlUtil.isParentUrl(new URL("file:/a/b/"), new URL("file:/a/b/c.txt")));
		assertFalse(UrlUtil.isParentUrl(new URL("file:/a/b/"), new URL("http://h/a/b/c.txt")));
		// The file name of a folder URL is its last segment, with the trailing slash ignored.
		assertEquals("b", UrlUtil.getUrlFileName(new URL("http://h/a/b/")));
		// A bare host name with no protocol already counts as remote, while a file URL does not.
		assertTrue(UrlUtil.isRemote("www.example.org"));
		assertFalse(UrlUtil.isRemote("file:/x"));
	}

	@Test
	void jarEntryUrlsSplitIntoJarAndEntry() throws Exception
	{
		// File.toURI percent-encodes the space in the jar's name, and the expected "jar:" URL is
		// built from that same encoded form.
		File jar = new File("/libs/orm lib.jar");
		URL entry = UrlUtil.getJarEntryUrl(jar, "/META-INF/orm.xml");
		assertEquals("jar:" + jar.toURI().toURL() + "!/META-INF/orm.xml", entry.toString());
		assertEquals(jar.toURI().toURL(), UrlUtil.getJarFileUrl(entry));
		assertEquals("META-INF/orm.xml", UrlUtil.getJarEntryFromJarUrl(entry));
		// A plain file URL has no "!/" separator, so no jar URL can be split out of it.
		assertNull(UrlUtil.getJarFileUrl(jar.toURI().toURL()));
		assertNull(UrlUtil.getUrlFile(entry));
		// Only the file URL loses its trailing slash; the http URL on the next line comes back
		// unchanged.
		assertEquals(new URL("file:/a/b"), UrlUtil.ensureNoTrailngSlash(new URL("file:/a/b/")));
		assertEquals(new URL("http://h/a/"), UrlUtil.ensureNoTrailngSlash(new URL("http://h/a/")));
	}

	@Test
	void typeNamesConvertBetweenSourceAndJniForms()
	{
		// An array becomes a JNI descriptor with one "[" per dimension, a primitive by its letter,
		// and a class as "L" plus the name plus ";".
		assertEquals("[I", TypeUtil.signatureToJniName("int[]"));
		assertEquals("[Ljava.lang.String;", TypeUtil.signatureToJniName("java.lang.String[]"));
		// A name with no brackets passes through unchanged.
		assertEquals("java.util.List", TypeUtil.signatureToJniName("java.util.List"));
		assertEquals("boolean[]", TypeUtil.jniToSignatureName("[Z"));
		assertEquals("java.lang.String[]", TypeUtil.jniToSignatureName("[Ljava.lang.String;"));
		assertEquals("[[I", TypeUtil.jniToSignatureName("[[I"));
		// Primitive names map to their java.lang wrappers, but the wrapper's simple name is not
		// itself a primitive.
		assertEquals("java.lang.Long", TypeUtil.primitiveToClass("long"));
		assertFalse(TypeUtil.isPrimitive("Long"));
		// qualify prefixes java.lang only to names it knows there; an unknown simple name stays as
		// it is.
		assertEquals("java.lang.StringBuilder", TypeUtil.qualify("StringBuilder"));
		assertEquals("Foo", TypeUtil.qualify("Foo"));
		assertEquals("Integer", TypeUtil.displayName("java.lang.Integer"));
		// A Map class counts as enumerable and String does not.
		assertTrue(TypeUtil.isEnumerableClass(java.util.HashMap.class));
		assertFalse(TypeUtil.isEnumerableClass(String.class));
	}

	@Test
	void objectsCompareWithOrWithoutCase()
	{
		// The third argument turns on case-insensitive comparison, and the two-argument form is
		// case-sensitive.
		assertTrue(ObjectUtil.equalObjects("Name", "NAME", true));
		assertFalse(ObjectUtil.equalObjects("Name", "NAME"));
		// A null against a non-null value is unequal rather than an exception.
		assertFalse(ObjectUtil.equalObjects(null, "x"));
		assertEquals(0, ObjectUtil.compareTo("abc", "ABC", true));
		assertTrue(ObjectUtil.compareTo(1, 2, false) < 0);
		// Only the second value is Comparable here. Its compareTo answers 1, and the expected
		// result is the opposite, -1, seen from the first value.
		assertEquals(-1, ObjectUtil.compareTo(new Object(), (Comparable<Object>) o -> 1, false));
		// When neither value is Comparable, the call throws ClassCastException.
		assertThrows(ClassCastException.class, () -> ObjectUtil.compareTo(new Object(), new Object(), false));
		// A name with no dot has no package and gives null, not an empty string.
		assertNull(ObjectUtil.getPackageName("Foo"));
		assertEquals("Foo", ObjectUtil.getClassName("p.q.Foo"));
	}

	@Test
	void astDeclarationsAreFoundAndNamesImported()
	{
		// The parser gets source only, with no project, so the tree's names carry no resolved
		// bindings.
		ASTParser parser = ASTParser.newParser(AST.getJLSLatest());
		// The source holds two fields in one declaration, a nested class B with its own method,
		// and one on-demand import; each assertion below relies on one of these.
		parser.setSource("package p; import java.util.*; class A { int f, g; void m() {} class B { void n() {} } }".toCharArray());
		CompilationUnit cu = (CompilationUnit) parser.createAST(null);

		// A nested type is found by its full dotted name, package included.
		assertEquals("B", EclipseTypeUtil.findTypeDeclaration(cu, "p.A.B").getName().getIdentifier());
		MethodDeclaration m = EclipseTypeUtil.findMethodDeclaration(cu, "m");
		// The method search descends into nested classes, so n is found with B as its parent.
		assertEquals("B", ((TypeDeclaration) EclipseTypeUtil.findMethodDeclaration(cu, "n").getParent()).getName().getIdentifier());
		// Fields declared together are found by each fragment's name, and a missing name gives
		// null.
		assertEquals("g", EclipseTypeUtil.findFieldDeclaration(cu, "g").getName().getIdentifier());
		assertNull(EclipseTypeUtil.findFieldDeclaration(cu, "h"));
		assertSame(cu, EclipseTypeUtil.getNodeCompilationUnit(m));

		assertEquals("a.b.C", EclipseTypeUtil.newName("a.b.C", cu.getAST()).getFullyQualifiedName());
		// Empty segments are rejected with IllegalArgumentException, both inside the name and at
		// its end.
		assertThrows(IllegalArgumentException.class, () -> EclipseTypeUtil.newName("a..b", cu.getAST()));
		assertThrows(IllegalArgumentException.class, () -> EclipseTypeUtil.newName("a.b.", cu.getAST()));

		// java.util.List is covered by the on-demand import; the others are imported
		Name list = EclipseTypeUtil.newName("java.util.List", true, cu);
		// When an import is requested, the name is shortened to List. The java.util.* import
		// already covers it, so nothing is added and the count stays 1.
		assertEquals("List", list.getFullyQualifiedName());
		assertEquals(1, cu.imports().size());
		// java.io.File is not covered by any import, so it is shortened and its import is added.
		assertEquals("File", EclipseTypeUtil.newName("java.io.File", true, cu).getFullyQualifiedName());
		// With no import requested, the expected name keeps "annotation." and the import list
		// gains "java.lang.annotation", as the next assertion spells out.
		assertEquals("annotation.Retention", EclipseTypeUtil.newName("java.lang.annotation.Retention", false, cu)
				.getFullyQualifiedName());
		// The imports appear in the order they were added after the original one.
		assertEquals("[import java.util.*;\n, import java.io.File;\n, import java.lang.annotation;\n]", cu.imports().toString());
		// addImport returns false for an import that is already present.
		assertFalse(EclipseTypeUtil.addImport("java.io.File", cu));
	}
}
