/*
 * Defines sixteen tooth-surface entries keyed by int codes 1001–1006, 2001–2006 and 3001–3004.
 * Each entry carries a Chinese name, an English name, an x/y degree pair, an areaType and a
 * partType. The static lookups getXYDegree and getAT scan values() for a matching code and return
 * a new two-element array, or null when nothing matches. The fields have setters, so the per-code
 * data is mutable global state shared by every user of the enum.
 */
package com.prilevio.tmkj.teeth.config;

public enum ToothTypeConfig {

    /**
     * The arguments are code, Chinese name, English name, xDegree, yDegree, areaType and partType.
     * In every row, areaType follows the code's thousands group: 1 for 1xxx, 0 for 2xxx and 2 for
     * 3xxx. partType always falls in the range 0..5.
     */
    Tooth_Type_1001(1001, "内左上面", "Left in the above", 80, -12, 1, 4),
    Tooth_Type_1002(1002, "内左下面", "Left in the following", 80, 12, 1, 5),
    Tooth_Type_1003(1003, "内中上面", "Among the above", -180, -15, 1, 2),
    Tooth_Type_1004(1004, "内中下面", "Among the following", -180, 15, 1, 3),
    Tooth_Type_1005(1005, "内右上面", "Right in the above", -80, -12, 1, 0),
    Tooth_Type_1006(1006, "内右下面", "Right here in", -80, 12, 1, 1),

    Tooth_Type_2001(2001, "外左上面", "Outside on the left", -70, 0, 0, 4),
    Tooth_Type_2002(2002, "外左下面", "Under the left outside", -70, 0, 0, 5),
    Tooth_Type_2003(2003, "外中上面", "Outside of the above", 0, 32, 0, 2),
    Tooth_Type_2004(2004, "外中下面", "Outside in the following", 0, -32, 0, 3),
    Tooth_Type_2005(2005, "外右上面", "Right outside the above", 70, 0, 0, 0),
    Tooth_Type_2006(2006, "外右下面", "Outside right under the", 70, 0, 0, 1),

    Tooth_Type_3001(3001, "左上咬合面", "Upper occlusal surface", 0, -22, 2, 4),
    Tooth_Type_3002(3002, "右上咬合面", "Surfaces of the upper right", 0, -22, 2, 0),
    Tooth_Type_3003(3003, "左下咬合面", "Lower left occlusal surface", 0, 22, 2, 5),
    Tooth_Type_3004(3004, "右下咬合面", "The lower right occlusal surface", 0, 22, 2, 1);

    /**
     * These fields are not final. Each enum constant is a single instance, so a setter call
     * changes the data every caller sees, including the results of getXYDegree and getAT.
     */
    private int code;
    private String chName;
    private String enName;
    private int xDegree;
    private int yDegree;
    private int areaType;
    private int partType;

    public int getPartType() {
        return partType;
    }

    /**
     * Changing partType here also changes the second element that getAT returns for this code, for
     * the rest of the process.
     */
    public void setPartType(int partType) {
        this.partType = partType;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public int getxDegree() {
        return xDegree;
    }

    public void setxDegree(int xDegree) {
        this.xDegree = xDegree;
    }

    public int getyDegree() {
        return yDegree;
    }

    public void setyDegree(int yDegree) {
        this.yDegree = yDegree;
    }

    /**
     * Scans the constants in declaration order and returns {xDegree, yDegree} of the first one
     * whose code equals the argument. For example, 1003 gives {-180, -15} and 2004 gives {0, -32}.
     * An unknown code such as 999 gives null, so callers must null-check before indexing.
     */
    public static int[] getXYDegree(int code) {
        ToothTypeConfig[] ToothTypeConfigs = ToothTypeConfig.values();
        for (ToothTypeConfig toothTypeConfig : ToothTypeConfigs) {
            int ke = toothTypeConfig.getCode();
            if (ke == code) {
                // A new array is built on every call, so a caller may modify it without affecting
                // the stored degrees.
                int[] ints = new int[2];
                ints[0] = toothTypeConfig.xDegree;
                ints[1] = toothTypeConfig.yDegree;
                return ints;
            }
        }
        return null;
    }

    /**
     * Uses the same scan as getXYDegree but returns {areaType, partType}. For example, 3002 gives
     * {2, 0} and 1002 gives {1, 5}; an unmatched code gives null.
     */
    public static int[] getAT(int code) {
        ToothTypeConfig[] ToothTypeConfigs = ToothTypeConfig.values();
        for (ToothTypeConfig toothTypeConfig : ToothTypeConfigs) {
            int ke = toothTypeConfig.getCode();
            if (ke == code) {
                int[] ints = new int[2];
                ints[0] = toothTypeConfig.areaType;
                ints[1] = toothTypeConfig.partType;
                return ints;
            }
        }
        return null;
    }

    /**
     * The enum constructor is implicitly private, so the sixteen rows above are the only
     * instances.
     */
    ToothTypeConfig(int code, String chName, String enName, int xDegree, int yDegree, int areaType, int partType) {
        this.code = code;
        this.chName = chName;
        this.enName = enName;
        this.xDegree = xDegree;
        this.yDegree = yDegree;
        this.areaType = areaType;
        this.partType = partType;
    }
}
