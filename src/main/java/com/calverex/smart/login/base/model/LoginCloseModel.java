/*
 * Empty class: no fields or methods, only the implicit default constructor.
 */
package com.calverex.smart.login.base.model;

public class LoginCloseModel {
}
