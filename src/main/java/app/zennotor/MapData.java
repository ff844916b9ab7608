/*
 * Holds one tree row as text for MainActivity to parse.
 */
package app.zennotor;

/**
 * One row of UIMap: after getAllMaps, map is "<node id>,<level>" or null.
 */
public final class MapData {
	public String map;
}
