/*
 * Permission node checked through Vault for changing the password and reloading.
 */
package me.prilemex.activator.Config;

public class PermissionHolder {

    public static final String PERM_ADMIN = "Activator.change";

}
