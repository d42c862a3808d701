/*
 * Holds a printer's MAC address, its port type, a display name and a synced flag. It has no JSON
 * annotations and does not implement Serializable, so it is only a plain in-memory bean.
 */
package com.example.vansale.models;

/**
 * Printer configuration model
 */
public class PrinterModel {

    private String macAddress;
    /**
     * Port type is an integer code; nothing in this class limits its range or gives meaning to its
     * values.
     */
    private int portType;
    private String printerName;
    /**
     * Defaults to false; the accessors follow the JavaBean boolean style of isSynced and
     * setSynced.
     */
    private boolean isSynced;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getPortType() {
        return portType;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }
}
