// Stand-in for Essentials' UserDoesNotExistException: no account of that name.
package com.earth2me.essentials.api;

public class UserDoesNotExistException extends Exception {
    public UserDoesNotExistException(String name) { super("User does not exist: " + name); }
}
