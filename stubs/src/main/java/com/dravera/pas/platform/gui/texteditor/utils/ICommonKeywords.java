// Stand-in for the platform's common keywords of the text editors: the line break used in texts
// shown to the user.
package com.dravera.pas.platform.gui.texteditor.utils;

public interface ICommonKeywords
{
	String EOL = System.lineSeparator();
}
