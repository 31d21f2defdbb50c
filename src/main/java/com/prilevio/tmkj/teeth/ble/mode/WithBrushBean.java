/*
 * Holds one data packet from the vibrating electric toothbrush as eight int fields: header,
 * length, position, x, y and z sensor readings, accumulated brushing time and a motion flag. It is
 * built either from explicit values or by copying a raw packet byte by byte, and it exposes plain
 * getters, setters and a log-friendly toString.
 */
package com.prilevio.tmkj.teeth.ble.mode;

/**
 * 振动电动牙刷数据
 */
public class WithBrushBean {
    private int headPackage;//数据包标头
    private int length;//数据包长度
    private int realSide;//牙刷实时位置
    private int realX;//传感器x 轴实时数据
    private int realY;//传感器y 轴实时数据
    private int realZ;//传感器z 轴实时数据
    private int realTime;//刷牙牙刷的累计时间
    private int flag;//运动标记
    public WithBrushBean(int headPackage,int length,int realSide,int realX,int realY,int realZ,int realTime,int flag) {
        this.headPackage = headPackage;
        this.length = length;
        this.realSide = realSide;
        this.realX = realX;
        this.realY = realY;
        this.realZ = realZ;
        this.realTime = realTime;
        this.flag = flag;
    }

    /**
     * Each field takes one byte in fixed order: header, length, position, x, y, z, time, then
     * flag. The array needs at least seven bytes, or indexing throws
     * ArrayIndexOutOfBoundsException. Java bytes are signed, so a byte of 0xC8 becomes -56 rather
     * than 200.
     */
    public WithBrushBean(byte[] bytes) {
        this.headPackage = bytes[0];
        this.length = bytes[1];
        this.realSide = bytes[2];
        this.realX = bytes[3];
        this.realY = bytes[4];
        this.realZ = bytes[5];
        this.realTime = bytes[6];
        // The flag byte is optional; a seven-byte packet leaves flag at its default of 0.
        if (bytes.length > 7) {
            this.flag = bytes[7];
        }
    }

    public int getRealX() {
        return realX;
    }

    public void setRealX(int realX) {
        this.realX = realX;
    }

    public int getHeadPackage() {
        return headPackage;
    }

    public void setHeadPackage(int headPackage) {
        this.headPackage = headPackage;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getRealSide() {
        return realSide;
    }

    public void setRealSide(int realSide) {
        this.realSide = realSide;
    }

    public int getRealY() {
        return realY;
    }

    public void setRealY(int realY) {
        this.realY = realY;
    }

    public int getRealZ() {
        return realZ;
    }

    public void setRealZ(int realZ) {
        this.realZ = realZ;
    }

    public int getRealTime() {
        return realTime;
    }

    public void setRealTime(int realTime) {
        this.realTime = realTime;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "headPackage:"+headPackage+"--length:"+length+"--realSide:"+realSide+"--realX:"+realX+"--realY:"+realY+"--realZ:"+realZ+"--realTime:"+realTime+"--flag:"+flag;
    }
}
