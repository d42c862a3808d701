/*
 * Wraps a VansaleTargetPackage under "package" beside BaseServiceResponse's fields. getvPackage
 * returns null when that key is absent.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

public class VansaleTargetResponse extends BaseServiceResponse {

    @SerializedName("package")
    private VansaleTargetPackage vPackage;

    public VansaleTargetPackage getvPackage() {
        return vPackage;
    }

    public void setvPackage(VansaleTargetPackage vPackage) {
        this.vPackage = vPackage;
    }

}
