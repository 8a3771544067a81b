/*
 * Assembles an XfRoot request tree through chained calls. init creates a root wrapping one
 * XfRequest, each setter writes into that request or into its statement or from section, and build
 * returns that same root. The statement and from sections are created only on first use, so a
 * request carries only the sections some setter touched. Calls after build still change the tree
 * that build returned, because build returns the live object.
 */
package com.valronor.reaxysapi.interactions.dto.request;

import com.valronor.reaxysapi.interactions.dto.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class XmlRequestBuilder {

    private XfRoot requestRoot;
    private XfRequest requestBody;

    /**
     * Links the request into the root once, so every later write through requestBody shows up in
     * what build returns.
     */
    private XmlRequestBuilder() {
        requestRoot = new XfRoot();
        requestBody = new XfRequest();
        requestRoot.setRequest(requestBody);
    }

    public static XmlRequestBuilder init()
    {
        return new XmlRequestBuilder();
    }

    public XfRoot build()
    {
        return this.requestRoot;
    }

    /**
     * Returns the existing statement or creates and attaches one, so that repeated setters share a
     * single statement object.
     */
    private XfStatement getStatement() {
        XfStatement statement = requestBody.getStatement();
        if(statement == null) {
            statement = new XfStatement();
            requestBody.setStatement(statement);
        }

        return statement;
    }

    /**
     * Uses the same create-on-first-use rule as getStatement, for the from section.
     */
    private XfFrom getFrom() {
        XfFrom from = requestBody.getFrom();
        if(from == null) {
            from = new XfFrom();
            requestBody.setFrom(from);
        }
        return from;

    }

    public XmlRequestBuilder setApiCaller(String caller) {
        requestBody.setCaller(caller);
        return this;
    }

    public XmlRequestBuilder setLicenseGroup(String licenseGroup) {
        getStatement().setLicenseGroup(licenseGroup);
        return this;
    }

    public XmlRequestBuilder setCommand(RequestCommand command) {
        getStatement().setCommand(command);
        return this;
    }

    public XmlRequestBuilder setUsername(String username) {
        getStatement().setUsername(username);
        return this;
    }

    public XmlRequestBuilder setPassword(String password) {
        getStatement().setPassword(password);
        return this;
    }

    public XmlRequestBuilder setSessionId(String sessionId) {
        requestBody.setSessionId(sessionId);
        return this;
    }

    public XmlRequestBuilder setWhereClause(String where) {
        requestBody.setWhere(where);
        return this;
    }

    public XmlRequestBuilder setOrderBy(String orderBy) {
        requestBody.setOrderBy(orderBy);
        return this;
    }

    /**
     * Builds a comma-separated string: if the options are "A", adding "B" gives "A,B". When the
     * options are blank, the new option stands alone. Duplicates are kept.
     */
    public XmlRequestBuilder addOption(String option) {
        String options = "";
        if(StringUtils.isNotBlank(requestBody.getOptions()))
        {
            options = requestBody.getOptions() + ",";
        }
        requestBody.setOptions(options + option);
        return this;
    }

    /**
     * Appends in call order to the list the request already holds, creating that list on the first
     * call.
     */
    public XmlRequestBuilder addSelectItem(String selectItem) {
        List<String> selectItems = requestBody.getSelectItems();
        if(selectItems == null) {
            selectItems = new ArrayList<>();
            requestBody.setSelectItems(selectItems);
        }
        selectItems.add(selectItem);

        return this;
    }

    /**
     * Stores only the context's alias; a null context throws a NullPointerException here.
     */
    public XmlRequestBuilder setSearchContext(Context context) {
        getFrom().setContext(context.getAlias());
        return this;
    }

    public XmlRequestBuilder setDatabase(String dbname) {
        getFrom().setDbname(dbname);
        return this;
    }

    /**
     * Writes the bounds as decimal strings, so 1 and 50 become "1" and "50"; firstItem is not
     * checked against lastItem.
     */
    public XmlRequestBuilder setResultsRange(int firstItem, int lastItem) {
        getFrom().setFirstItem(Integer.toString(firstItem));
        getFrom().setLastItem(Integer.toString(lastItem));
        return this;
    }

    public XmlRequestBuilder setResultName(String resultName) {
        getFrom().setResultname(resultName);
        return this;
    }
}
