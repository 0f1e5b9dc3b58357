/*
 * Plain Gson-filled record holding an output's label, name and value.
 */
package com.galdatro.base.server.entity;

public class MOutputDetail {
    public String label;
    public String name;
    public String value;
}
