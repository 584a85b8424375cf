// Stand-in for the platform's project storage: loads a project from a folder and saves POUs back.
//
// A project folder holds one IEC 61131-3 source file <name>.st per POU or global variable list
// (the POU name is the file name) and the project file project.txt for what the sources cannot
// say. project.txt is read line by line: blank lines and lines starting with '#' are skipped;
// words are separated by blanks; a word or value with blanks is written in double quotes
// (location="Hall 3, rack 2"); keys and the values true/false and of type, safety and protection
// ignore case. Entries:
//
//   project <name>
//       The project name (default: the folder name).
//   pou <name> [type=<type>] [safety=STANDARD|SAFETY] [hidden=true|false] [library=true|false]
//       [protection=NONE|READ|READ_CERTIFY] [comment="<text>"]
//       Flags of the POU in <name>.st. <type> is PROGRAM, FUNCTION_BLOCK, FUNCTION, DATA_TYPE or
//       GLOBAL_VARIABLES; without it the type follows the first keyword of the source (PROGRAM,
//       FUNCTION_BLOCK, FUNCTION, TYPE, VAR_GLOBAL). Defaults: STANDARD, false, false, NONE, "".
//   device <name> type=<device type> [location="<text>"] [gateway=<address>] [subnet=<mask>]
//       [sdcard=true|false] [rail=true|false] [running=true|false]
//       A device (controller) of the project; defaults: "", "", "", false, false, false.
//   config <device> <key>=<value> ...
//       Configuration settings of a device declared above.
//   resource <device> <resource> [running=true|false]
//       A PLC resource of a device declared above; it can only run on a running device.
//   task <device> <resource> <task> [<program> ...]
//       A task of a resource declared above, and the POUs deployed to it (by name).
//   map <variable path> <mapped link> ...
//       The mappings of a located variable; the path is its instance path, e.g. Main.inValve,
//       VAR_GLOBAL.gLamp, Main.outputs[3] (looked up without regard to case).
package com.dravera.pas.platform.logic;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.PouProtectionProperty;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.Device;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ProjectFolder
{
	public static final String PROJECT_FILE = "project.txt";
	public static final String SOURCE_EXTENSION = ".st";

	/** Comments and pragmas before the first keyword of a source. */
	private static final Pattern LEADING_NOISE = Pattern.compile("\\A(?:\\s+|\\(\\*.*?\\*\\)|//[^\\n]*|\\{[^}]*\\})*",
			Pattern.DOTALL);
	private static final Pattern FIRST_WORD = Pattern.compile("\\A[A-Za-z_]+");

	private static final List<String> POU_KEYS = Arrays.asList("type", "safety", "hidden", "library", "protection",
			"comment");
	private static final List<String> DEVICE_KEYS = Arrays.asList("type", "location", "gateway", "subnet", "sdcard",
			"rail", "running");
	private static final List<String> PROTECTIONS = Arrays.asList(PouProtectionProperty.NONE,
			PouProtectionProperty.READ, PouProtectionProperty.READ_CERTIFY);

	/**
	 * Loads the project stored in the folder (see the top of this file).
	 * 
	 * @throws IOException if a file cannot be read or the project file is wrong (with its line)
	 */
	public static Project load(Path pFolder) throws IOException
	{
		Path folder = pFolder.toAbsolutePath().normalize();
		if (!Files.isDirectory(folder))
		{
			throw new IOException(folder + ": no project folder");
		}
		Project project = new Project(folder.getFileName().toString(), folder);

		List<Path> sources;
		try (Stream<Path> files = Files.list(folder))
		{
			sources = files.filter(file -> Files.isRegularFile(file) && isSourceFile(file)).sorted()
					.collect(Collectors.toList());
		}
		for (Path source : sources)
		{
			String fileName = source.getFileName().toString();
			String name = fileName.substring(0, fileName.length() - SOURCE_EXTENSION.length());
			Program program = new Program(UUID.nameUUIDFromBytes(source.toString().getBytes(StandardCharsets.UTF_8))
					.toString(), name);
			program.setSource(Files.readString(source, StandardCharsets.UTF_8));
			program.setType(getTypeFromSource(program.getSource()));
			program.setFileName(name);
			project.addPOU(program);
		}

		Path projectFile = folder.resolve(PROJECT_FILE);
		if (Files.exists(projectFile))
		{
			List<String> lines = Files.readAllLines(projectFile, StandardCharsets.UTF_8);
			for (int i = 0; i < lines.size(); i++)
			{
				String line = lines.get(i).trim();
				if (line.isEmpty() || line.startsWith("#"))
				{
					continue;
				}
				try
				{
					readEntry(project, split(line));
				}
				catch (IllegalArgumentException e)
				{
					throw new IOException(projectFile + ":" + (i + 1) + ": " + e.getMessage(), e);
				}
			}
		}
		return project;
	}

	/**
	 * Writes the POU's source to <name>.st (removing the file of its former name) and replaces or
	 * adds its pou line in the project file. A renamed POU's name also replaces the former one in
	 * the task lines and as first segment of the map paths (in the file and in the project); other
	 * lines stay as they are.
	 * 
	 * @return false if the POU's project has no folder
	 */
	public static boolean save(POU pPou) throws IOException
	{
		if (pPou.getProject() == null || pPou.getProject().getFolder() == null)
		{
			return false;
		}
		Path folder = pPou.getProject().getFolder();
		String oldName = pPou.getFileName() == null ? pPou.getName() : pPou.getFileName();

		Files.writeString(folder.resolve(pPou.getName() + SOURCE_EXTENSION), pPou.getSource(), StandardCharsets.UTF_8);
		if (!oldName.equals(pPou.getName()))
		{
			Files.deleteIfExists(folder.resolve(oldName + SOURCE_EXTENSION));
		}
		pPou.setFileName(pPou.getName());

		Path projectFile = folder.resolve(PROJECT_FILE);
		List<String> lines = Files.exists(projectFile) ? new ArrayList<String>(Files.readAllLines(projectFile,
				StandardCharsets.UTF_8)) : new ArrayList<String>();
		String pouLine = toPouLine(pPou);
		boolean replaced = false;
		for (int i = 0; i < lines.size(); i++)
		{
			List<String> words = lines.get(i).trim().startsWith("#") ? List.of() : split(lines.get(i).trim());
			if (words.size() < 2)
			{
				continue;
			}
			String kind = words.get(0).toLowerCase(Locale.ROOT);
			if (kind.equals("pou") && words.get(1).equalsIgnoreCase(oldName) && !replaced)
			{
				lines.set(i, pouLine);
				replaced = true;
			}
			else if (!oldName.equals(pPou.getName()) && (kind.equals("task") || kind.equals("map")))
			{
				// a renamed POU keeps its deployment and the mappings of its variables
				int to = kind.equals("task") ? words.size() : 2;
				for (int w = kind.equals("task") ? 4 : 1; w < to; w++)
				{
					words.set(w, renamePathRoot(words.get(w), oldName, pPou.getName()));
				}
				lines.set(i, words.stream().map(word -> word.matches(".*\\s.*") ? '"' + word + '"' : word)
						.collect(Collectors.joining(" ")));
			}
		}
		if (!replaced)
		{
			lines.add(pouLine);
		}
		Files.write(projectFile, lines, StandardCharsets.UTF_8);
		if (!oldName.equals(pPou.getName()))
		{
			renameInProject(pPou, oldName);
		}
		return true;
	}

	/**
	 * Points the deployed links and the mapping paths of the former name of a POU to its name.
	 */
	private static void renameInProject(POU pPou, String pOldName)
	{
		Project project = pPou.getProject();
		Link oldLink = new LinkBuilder(Link.Domain.IEC1131).add(pOldName, pOldName).toLink();
		Link newLink = new LinkBuilder(Link.Domain.IEC1131).add(pPou.getName(), pPou.getName()).toLink();
		for (Device device : project.getDevices())
		{
			for (PLCResource resource : device.getResources())
			{
				for (Task task : resource.getTasks())
				{
					task.getDeployedLinks().replaceAll(link -> link.equals(oldLink) ? newLink : link);
				}
			}
		}
		Map<String, List<String>> mappings = new LinkedHashMap<String, List<String>>(project.getMappings());
		project.getMappings().clear();
		mappings.forEach((path, links) -> project.getMappings().put(renamePathRoot(path, pOldName, pPou.getName()), links));
	}

	/**
	 * Replaces the first segment of an instance path (up to '.' or '[') if it is pOldName.
	 */
	private static String renamePathRoot(String pPath, String pOldName, String pNewName)
	{
		int end = pPath.length();
		for (char separator : new char[] { '.', '[' })
		{
			end = pPath.indexOf(separator) < 0 ? end : Math.min(end, pPath.indexOf(separator));
		}
		return pPath.substring(0, end).equalsIgnoreCase(pOldName) ? pNewName + pPath.substring(end) : pPath;
	}

	/**
	 * The type that the first keyword of the source declares, null if it declares none of them.
	 */
	static ProgramType getTypeFromSource(String pSource)
	{
		Matcher noise = LEADING_NOISE.matcher(pSource);
		String rest = noise.lookingAt() ? pSource.substring(noise.end()) : pSource;
		Matcher word = FIRST_WORD.matcher(rest);
		if (!word.find())
		{
			return null;
		}
		switch (word.group().toUpperCase(Locale.ROOT))
		{
		case "PROGRAM":
			return ProgramType.PROGRAM;
		case "FUNCTION_BLOCK":
			return ProgramType.FUNCTION_BLOCK;
		case "FUNCTION":
			return ProgramType.FUNCTION;
		case "TYPE":
			return ProgramType.DATA_TYPE;
		case "VAR_GLOBAL":
			return ProgramType.GLOBAL_VARIABLES;
		default:
			return null;
		}
	}

	private static boolean isSourceFile(Path pFile)
	{
		String name = pFile.getFileName().toString();
		return name.length() > SOURCE_EXTENSION.length()
				&& name.toLowerCase(Locale.ROOT).endsWith(SOURCE_EXTENSION);
	}

	private static void readEntry(Project pProject, List<String> pWords)
	{
		String kind = pWords.get(0).toLowerCase(Locale.ROOT);
		switch (kind)
		{
		case "project":
			expectWords(pWords, 2, 2);
			pProject.setName(pWords.get(1));
			break;
		case "pou":
			readPou(pProject, pWords);
			break;
		case "device":
			readDevice(pProject, pWords);
			break;
		case "config":
		{
			expectWords(pWords, 3, Integer.MAX_VALUE);
			Device device = getDevice(pProject, pWords.get(1));
			for (int i = 2; i < pWords.size(); i++)
			{
				String[] setting = splitSetting(pWords.get(i));
				device.getConfiguration().put(setting[0], setting[1]);
			}
			break;
		}
		case "resource":
		{
			expectWords(pWords, 3, 4);
			Map<String, String> settings = getSettings(pWords, 3, Arrays.asList("running"));
			Device device = getDevice(pProject, pWords.get(1));
			PLCResource resource = device.addResource(pWords.get(2));
			if (resource == null)
			{
				throw new IllegalArgumentException("device '" + device.getName() + "' already has a resource '"
						+ pWords.get(2) + "'");
			}
			if (getFlag(settings, "running", false) && !resource.start())
			{
				throw new IllegalArgumentException("resource '" + resource.getName()
						+ "' cannot run on the stopped device '" + device.getName() + "'");
			}
			break;
		}
		case "task":
		{
			expectWords(pWords, 4, Integer.MAX_VALUE);
			PLCResource resource = getDevice(pProject, pWords.get(1)).getResource(pWords.get(2));
			if (resource == null)
			{
				throw new IllegalArgumentException("unknown resource '" + pWords.get(2) + "'");
			}
			Task task = resource.addTask(pWords.get(3));
			for (int i = 4; i < pWords.size(); i++)
			{
				task.getDeployedLinks().add(((Program) getPou(pProject, pWords.get(i))).getLink());
			}
			break;
		}
		case "map":
			expectWords(pWords, 3, Integer.MAX_VALUE);
			pProject.getMappings().computeIfAbsent(pWords.get(1), path -> new ArrayList<String>())
					.addAll(pWords.subList(2, pWords.size()));
			break;
		default:
			throw new IllegalArgumentException("unknown entry '" + pWords.get(0) + "'");
		}
	}

	private static void readPou(Project pProject, List<String> pWords)
	{
		expectWords(pWords, 2, Integer.MAX_VALUE);
		Program program = (Program) getPou(pProject, pWords.get(1));
		Map<String, String> settings = getSettings(pWords, 2, POU_KEYS);
		if (settings.containsKey("type"))
		{
			program.setType(getEnum(ProgramType.class, settings.get("type")));
		}
		if (settings.containsKey("safety"))
		{
			program.setSafetytype(getEnum(Safetytype.class, settings.get("safety")));
		}
		program.setHidden(getFlag(settings, "hidden", program.isHidden()));
		program.setInLibrary(getFlag(settings, "library", program.isInLibrary()));
		if (settings.containsKey("protection"))
		{
			String protection = settings.get("protection").toUpperCase(Locale.ROOT);
			if (!PROTECTIONS.contains(protection))
			{
				throw new IllegalArgumentException("protection must be one of " + PROTECTIONS);
			}
			program.setPouProtectionProperty(new PouProtectionProperty(protection));
		}
		if (settings.containsKey("comment"))
		{
			program.setComment(settings.get("comment"));
		}
	}

	private static void readDevice(Project pProject, List<String> pWords)
	{
		expectWords(pWords, 2, Integer.MAX_VALUE);
		Map<String, String> settings = getSettings(pWords, 2, DEVICE_KEYS);
		if (!settings.containsKey("type"))
		{
			throw new IllegalArgumentException("device '" + pWords.get(1) + "' needs type=<device type>");
		}
		Device device = new Device(pWords.get(1), settings.get("type"));
		device.setLocationInformation(settings.getOrDefault("location", ""));
		device.setGatewayAddress(settings.getOrDefault("gateway", ""));
		device.setSubnetMask(settings.getOrDefault("subnet", ""));
		device.setBindDeviceProjectToSDCardEnabled(getFlag(settings, "sdcard", false));
		device.setRailSupportEnabled(getFlag(settings, "rail", false));
		if (getFlag(settings, "running", false))
		{
			device.start();
		}
		if (!pProject.addDevice(device))
		{
			throw new IllegalArgumentException("a device '" + device.getName() + "' already exists");
		}
	}

	private static POU getPou(Project pProject, String pName)
	{
		for (POU pou : pProject.getPOUs())
		{
			if (pou.getName().equalsIgnoreCase(pName))
			{
				return pou;
			}
		}
		throw new IllegalArgumentException("no source file " + pName + SOURCE_EXTENSION);
	}

	private static Device getDevice(Project pProject, String pName)
	{
		Device device = pProject.getDevice(pName);
		if (device == null)
		{
			throw new IllegalArgumentException("unknown device '" + pName + "'");
		}
		return device;
	}

	private static void expectWords(List<String> pWords, int pMin, int pMax)
	{
		if (pWords.size() < pMin || pWords.size() > pMax)
		{
			throw new IllegalArgumentException("wrong number of words for '" + pWords.get(0) + "'");
		}
	}

	/**
	 * The key=value words from pFrom on, keys in lower case; each key must be one of pKeys.
	 */
	private static Map<String, String> getSettings(List<String> pWords, int pFrom, List<String> pKeys)
	{
		Map<String, String> settings = new LinkedHashMap<String, String>();
		for (int i = pFrom; i < pWords.size(); i++)
		{
			String[] setting = splitSetting(pWords.get(i));
			String key = setting[0].toLowerCase(Locale.ROOT);
			if (!pKeys.contains(key))
			{
				throw new IllegalArgumentException("unknown key '" + setting[0] + "', expected one of " + pKeys);
			}
			settings.put(key, setting[1]);
		}
		return settings;
	}

	private static String[] splitSetting(String pWord)
	{
		int equals = pWord.indexOf('=');
		if (equals <= 0)
		{
			throw new IllegalArgumentException("expected key=value instead of '" + pWord + "'");
		}
		return new String[] { pWord.substring(0, equals), pWord.substring(equals + 1) };
	}

	private static boolean getFlag(Map<String, String> pSettings, String pKey, boolean pDefault)
	{
		String value = pSettings.get(pKey);
		if (value == null)
		{
			return pDefault;
		}
		if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false"))
		{
			throw new IllegalArgumentException(pKey + " must be true or false");
		}
		return Boolean.parseBoolean(value);
	}

	private static <E extends Enum<E>> E getEnum(Class<E> pClass, String pValue)
	{
		for (E constant : pClass.getEnumConstants())
		{
			if (constant.name().equalsIgnoreCase(pValue))
			{
				return constant;
			}
		}
		throw new IllegalArgumentException("'" + pValue + "' is none of " + Arrays.toString(pClass.getEnumConstants()));
	}

	/**
	 * Splits a line into words at blanks; double quotes group blanks into a word and are dropped.
	 */
	public static List<String> split(String pLine)
	{
		List<String> words = new ArrayList<String>();
		StringBuilder word = null;
		boolean quoted = false;
		for (char c : pLine.toCharArray())
		{
			if (c == '"')
			{
				quoted = !quoted;
				if (word == null)
				{
					word = new StringBuilder();
				}
			}
			else if (Character.isWhitespace(c) && !quoted)
			{
				if (word != null)
				{
					words.add(word.toString());
					word = null;
				}
			}
			else
			{
				if (word == null)
				{
					word = new StringBuilder();
				}
				word.append(c);
			}
		}
		if (quoted)
		{
			throw new IllegalArgumentException("unterminated quote");
		}
		if (word != null)
		{
			words.add(word.toString());
		}
		return words;
	}

	private static String toPouLine(POU pPou)
	{
		StringBuilder line = new StringBuilder("pou ").append(pPou.getName());
		if (pPou instanceof Program)
		{
			Program program = (Program) pPou;
			if (program.getType() != null)
			{
				line.append(" type=").append(program.getType().name());
			}
			line.append(" hidden=").append(program.isHidden());
			line.append(" protection=").append(program.getPouProtectionProperty().getStatusName());
		}
		if (pPou.getSafetytype() != null)
		{
			line.append(" safety=").append(pPou.getSafetytype().name());
		}
		line.append(" library=").append(pPou.isInLibrary());
		if (pPou.getComment() != null && !pPou.getComment().isEmpty())
		{
			// The project file has no escape for quotes, so quotes of the comment become apostrophes.
			line.append(" comment=\"").append(pPou.getComment().replace('"', '\'')).append('"');
		}
		return line.toString();
	}
}
