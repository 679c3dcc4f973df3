package com.calverex.stencil.event.type;

/**
 * A page asks to be closed.
 */
public class PageCloseEventModel {
}
