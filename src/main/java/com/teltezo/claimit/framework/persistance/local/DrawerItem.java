/*
 * Mutable bean for one navigation-drawer entry, filled through setters after no-arg construction.
 * Each item keeps its own selected flag, and nothing here makes the selection exclusive across
 * items.
 */
package com.teltezo.claimit.framework.persistance.local;

/**
 * One entry of the navigation drawer: label, drawable name, id, badge count and selection.
 */
public class DrawerItem {

    private String name;
    private String icon;
    private int id;
    /**
     * Badge count; it stays 0 until setCount is called.
     */
    private int count;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
