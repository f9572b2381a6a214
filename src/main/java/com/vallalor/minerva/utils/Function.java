/*
 * Holds one function's name, return type and parameter text, three nullable Boolean flags, a group
 * number and, optionally, a group name and a var-arg flag. The seven-argument constructor
 * delegates to the nine-argument one with null for the last two values. Instances built that way
 * therefore report null from getGroupName and getIsVarArg.
 */
package com.vallalor.minerva.utils;

/**
 * A function a connection (or the engine) offers. {@code groupName} and {@code isVarArg} are only sent
 * in the engine's function lists; they are null otherwise.
 */
public class Function {
    private final String name;
    private final String returnType;
    private final String parameters;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when not supplied. Assigning a
     * null to a plain boolean throws NullPointerException.
     */
    private final Boolean aggregate;
    private final Boolean tableCalc;
    private final Boolean analytical;
    /**
     * Boxed Long that may be null, just like the Boolean flags above it.
     */
    private final Long group;
    private final String groupName;
    private final Boolean isVarArg;

    public Function(String name, String returnType, String parameters, Boolean aggregate, Boolean tableCalc,
                    Boolean analytical, Long group) {
        this(name, returnType, parameters, aggregate, tableCalc, analytical, group, null, null);
    }

    public Function(String name, String returnType, String parameters, Boolean aggregate, Boolean tableCalc,
                    Boolean analytical, Long group, String groupName, Boolean isVarArg) {
        this.name = name;
        this.returnType = returnType;
        this.parameters = parameters;
        this.aggregate = aggregate;
        this.tableCalc = tableCalc;
        this.analytical = analytical;
        this.group = group;
        this.groupName = groupName;
        this.isVarArg = isVarArg;
    }

    public String getName() {
        return name;
    }

    public String getReturnType() {
        return returnType;
    }

    public String getParameters() {
        return parameters;
    }

    public Boolean getAggregate() {
        return aggregate;
    }

    public Boolean getTableCalc() {
        return tableCalc;
    }

    public Boolean getAnalytical() {
        return analytical;
    }

    public Long getGroup() {
        return group;
    }

    public String getGroupName() {
        return groupName;
    }

    public Boolean getIsVarArg() {
        return isVarArg;
    }
}
