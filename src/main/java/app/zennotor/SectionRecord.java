/*
 * Plain holder of one section; srNo keys its favourite flag, its note and its ActMap links.
 */
package app.zennotor;

/**
 * One row of the DVA2005 table, filled by LawDatabase.readSection.
 */
public final class SectionRecord {
	public long srNo;
	public String chapterNo;
	public String chapterName;
	public String sectionName;
	public String description;
	public long isFav;
	public String actId;
}
