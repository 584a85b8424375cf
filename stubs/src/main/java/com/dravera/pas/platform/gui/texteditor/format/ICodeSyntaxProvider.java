// Stand-in for the platform's code syntax provider of the text editors: tells keywords of a
// language.
package com.dravera.pas.platform.gui.texteditor.format;

public interface ICodeSyntaxProvider
{
	boolean isKeyword(String pText);
}
