// Stand-in for the platform's logic plug-in: gives the one project manager of the workspace.
package com.dravera.pas.platform.logic;

public class PlatformLogicPlugin
{
	private static final ProjectManager PROJECT_MANAGER = new ProjectManager();

	public static ProjectManager getProjectManager()
	{
		return PROJECT_MANAGER;
	}
}
