package com.dravera.pas.platform.logicaladdress.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The head, tail, array-element and global rules of links that the IEC 1131 resolver and the
 * instance-path conversions rest on.
 */
class LinkTest
{
	@Test
	void headTailAndArrayElement()
	{
		// Main.values[3], typed the way the resolver types array children
		Link link = new LinkBuilder(Link.Domain.IEC1131).add("Main", "Main").add("values", "ARRAY OF INT")
				.add("3", "INT").toLink();
		assertEquals("1131:-/Main:Main/values:ARRAY OF INT/3:INT", link.toString());
		assertEquals(Link.Domain.IEC1131, link.getDomain());
		assertTrue(link.isArrayElement());
		assertEquals("INT", link.getType());

		Link headless = link.removeHead();
		assertNull(headless.getDomain());
		assertEquals("Main", headless.getHead().getInstance());
		assertEquals("3", headless.getTail().getInstance());
		assertEquals("values", headless.removeTail().getTail().getInstance());
		assertFalse(headless.removeTail().isArrayElement());
		// the parent of an array element keeps the domain head
		assertEquals(Link.Domain.IEC1131, link.removeTail().getDomain());
		assertArrayEquals(headless.getElements(), new Link(headless.getElements()).getElements());

		// multidimensional index; a lone number is no array element
		assertTrue(new LinkBuilder().addInstance("m").addInstance("1,2").toLink().isArrayElement());
		assertFalse(new LinkBuilder().addInstance("3").toLink().isArrayElement());
		// nothing remains after removing the head of a domain-only link
		assertEquals(0, new LinkBuilder(Link.Domain.IEC1131).toLink().removeHead().getElements().length);
	}

	@Test
	void globalVariableAndUntypedElements()
	{
		LinkBuilder builder = new LinkBuilder(Link.Domain.IEC1131).addInstance("var_global");
		builder.addType("VAR_GLOBAL");
		Link global = builder.add("gLamp", null).toLink();
		assertTrue(global.isGlobalVariable());
		assertTrue(global.removeHead().isGlobalVariable());
		assertEquals("", global.getType());
		assertFalse(new Link(null, "Main").isGlobalVariable());
		assertEquals("Main", new Link(null, "Main").getInstance());
		assertEquals(new LinkBuilder(global).toLink(), global);
	}
}
