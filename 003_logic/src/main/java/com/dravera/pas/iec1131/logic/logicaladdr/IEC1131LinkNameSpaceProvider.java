package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.regex.Pattern;

/**
 * Renders IEC 1131 links as the texts that the user and other tools see, in the formats that
 * IEC1131DomainResolver.getLinkFromDisplayableFormat reads back. All formats start from the
 * instance path of the link, e.g. "Main.values[3]" or "VAR_GLOBAL.gLamp".
 */
public class IEC1131LinkNameSpaceProvider {

	private static final String DOT = "."; //$NON-NLS-1$
	private static final String VAR_GLOBAL = "VAR_GLOBAL"; //$NON-NLS-1$
	private static final String PROJECT_PREFIX = "prj::"; //$NON-NLS-1$
	private static final String USER_PRG = ".user_prg:"; //$NON-NLS-1$
	private static final String APPLICATION_NAMESPACE = "app:IEC61131:"; //$NON-NLS-1$
	private static final String EXECUTION = ".exec:"; //$NON-NLS-1$
	private static final String TASK = "task:"; //$NON-NLS-1$
	private static final String FQVN_GLOBAL = "var_global"; //$NON-NLS-1$
	private static final String NETWORK = "NETWORK"; //$NON-NLS-1$

	/** An array index element: integers separated by commas, e.g. "3" or "1,2". */
	private static final Pattern ARRAY_INDEX = Pattern.compile("-?\\d+(\\s*,\\s*-?\\d+)*"); //$NON-NLS-1$

	/**
	 * @param project
	 *            the project of the link; only INSTANCE_PATH and the default format do without
	 * @return the text of the link in the format; for the formats of the runtime (LINK_FROM_FQVN,
	 *         PASSERVER_TEST, VW_IPATH) null when the link's program is deployed to no task
	 */
	public String getDisplayableFormat(IPasProject project, ILinkResolver.DisplayFormat format, Link link) {
		Link headless = link.getDomain() == Link.Domain.IEC1131 ? link.removeHead() : link;
		String path = getInstancePath(headless);
		boolean global = isGlobal(headless);
		// the path below VAR_GLOBAL for a global variable
		String globalPath = global ? path.substring(Math.min(path.length(), VAR_GLOBAL.length() + 1)) : path;
		switch (format) {
		case GEN_NAMESPACE_NAME:
			return project.getModel().getName() + DOT + getNamespaceName(path, global, globalPath);
		case GEN_NAMESPACE_NAME_NO_PROJ:
			return getNamespaceName(path, global, globalPath);
		case INSTANCE_PATH:
			// the global list is VAR_GLOBAL whatever the case of the link (var_global of the runtime)
			return global ? VAR_GLOBAL + path.substring(VAR_GLOBAL.length()) : path;
		case USER_PRG:
			return PROJECT_PREFIX + project.getModel().getName() + USER_PRG
					+ (global ? VAR_GLOBAL + ":" + globalPath : APPLICATION_NAMESPACE + path); //$NON-NLS-1$
		case LINK_FROM_FQVN:
		case PASSERVER_TEST: {
			Task task = getTask(project, headless, global);
			if (task == null) {
				return null;
			}
			String execution = PROJECT_PREFIX + project.getModel().getName() + EXECUTION
					+ task.getResource().getDevice().getName() + DOT + task.getResource().getName() + DOT;
			return global ? execution + FQVN_GLOBAL + globalPath : execution + TASK + task.getName() + DOT + path;
		}
		case VW_IPATH: {
			Task task = getTask(project, headless, global);
			if (task == null) {
				return null;
			}
			return NETWORK + DOT + task.getResource().getDevice().getName() + DOT + task.getResource().getName() + DOT
					+ task.getName() + DOT + path;
		}
		default:
			return link.toString();
		}
	}

	private String getNamespaceName(String path, boolean global, String globalPath) {
		if (global) {
			return ResourceMessages.GLOBAL_VARIABLES + DOT + globalPath;
		}
		return ResourceMessages.PAS_CONSTANT_Application + DOT + ResourceMessages.POUS_FOLDER + DOT + path;
	}

	/**
	 * The instance names of the elements joined by dots; an array index element is appended to
	 * the element before it in brackets, e.g. Main/values/3 gives "Main.values[3]".
	 */
	private String getInstancePath(Link headless) {
		StringBuilder path = new StringBuilder();
		for (Link element : headless.getElements()) {
			String instance = element.getInstance();
			if (path.length() > 0 && ARRAY_INDEX.matcher(instance.trim()).matches()) {
				path.append('[').append(instance.replaceAll("\\s", "")).append(']'); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				if (path.length() > 0) {
					path.append(DOT);
				}
				path.append(instance);
			}
		}
		return path.toString();
	}

	private boolean isGlobal(Link headless) {
		return headless.getElements().length > 0 && VAR_GLOBAL.equalsIgnoreCase(headless.getHead().getInstance());
	}

	/**
	 * The task that runs the link's program, or for a global variable the first task of the
	 * project; null if there is none.
	 */
	private Task getTask(IPasProject project, Link headless, boolean global) {
		for (Task task : DeploymentUtilities.getTasks(project)) {
			if (global) {
				return task;
			}
			for (Link deployed : DeploymentUtilities.getDeployedLeafLinks(task, Link.Domain.IEC1131)) {
				if (deployed.getElements().length > 1 && headless.getElements().length > 0
						&& deployed.getTail().getInstance().equalsIgnoreCase(headless.getHead().getInstance())) {
					return task;
				}
			}
		}
		return null;
	}
}
