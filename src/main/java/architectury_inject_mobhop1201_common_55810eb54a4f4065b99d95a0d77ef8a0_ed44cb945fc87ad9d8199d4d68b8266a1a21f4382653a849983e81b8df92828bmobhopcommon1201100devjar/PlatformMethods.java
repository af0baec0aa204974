/*
 * Reports the current loader target as a fixed value: every call returns "forge".
 */
package architectury_inject_mobhop1201_common_55810eb54a4f4065b99d95a0d77ef8a0_ed44cb945fc87ad9d8199d4d68b8266a1a21f4382653a849983e81b8df92828bmobhopcommon1201100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
