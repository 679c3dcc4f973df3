/*
 * Gives section entities an item type, -99 for headers and -100 for everything else.
 */
package com.calverex.smart.fitment.ui.base.adapter.entity;

/**
 * <p> default implementation
 */
public abstract class JSectionEntity implements SectionEntity {

    @Override
    public int getItemType() {
        return isHeader()?-99:-100;
    }

}
