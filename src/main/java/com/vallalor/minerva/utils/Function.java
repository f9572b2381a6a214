package com.vallalor.minerva.utils;

/**
 * A function a connection (or the engine) offers. {@code groupName} and {@code isVarArg} are only sent
 * in the engine's function lists; they are null otherwise.
 */
public class Function {
    private final String m_name;
    private final String m_returnType;
    private final String m_parameters;
    private final Boolean m_aggregate;
    private final Boolean m_tableCalc;
    private final Boolean m_analytical;
    private final Long m_group;
    private final String m_groupName;
    private final Boolean m_isVarArg;

    public Function(String name, String returnType, String parameters, Boolean aggregate, Boolean tableCalc,
                    Boolean analytical, Long group) {
        this(name, returnType, parameters, aggregate, tableCalc, analytical, group, null, null);
    }

    public Function(String name, String returnType, String parameters, Boolean aggregate, Boolean tableCalc,
                    Boolean analytical, Long group, String groupName, Boolean isVarArg) {
        m_name = name;
        m_returnType = returnType;
        m_parameters = parameters;
        m_aggregate = aggregate;
        m_tableCalc = tableCalc;
        m_analytical = analytical;
        m_group = group;
        m_groupName = groupName;
        m_isVarArg = isVarArg;
    }

    public String getName() {
        return m_name;
    }

    public String getReturnType() {
        return m_returnType;
    }

    public String getParameters() {
        return m_parameters;
    }

    public Boolean getAggregate() {
        return m_aggregate;
    }

    public Boolean getTableCalc() {
        return m_tableCalc;
    }

    public Boolean getAnalytical() {
        return m_analytical;
    }

    public Long getGroup() {
        return m_group;
    }

    public String getGroupName() {
        return m_groupName;
    }

    public Boolean getIsVarArg() {
        return m_isVarArg;
    }
}
