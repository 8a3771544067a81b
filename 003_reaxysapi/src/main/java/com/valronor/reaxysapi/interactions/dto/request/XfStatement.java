/*
 * Holds the attributes of a statement element, such as the command, login and user details,
 * session data and result names, and renders them as one self-closing statement tag. Every value
 * becomes an attribute through XfRoot.appendAsAttribute, which leaves out blank values and escapes
 * the rest, so the element never has child content. XfRequest places the rendered tag first inside
 * its request block.
 */
package com.valronor.reaxysapi.interactions.dto.request;

public class XfStatement {

	/*
	 * statement block attributes
	 */
	private RequestCommand command;
	/**
	 * This and the other String fields below default to null, which the renderer treats as absent.
	 */
	private String licenseGroup;
	private String username;
	private String password;
	private String ipAddress;
	private String stationId;
	private String shibbolethCookie;
	private String path;
	private String sessionToken;
	private String number;
	private String description;
	private String sessionType;
	private String dbFamily;
	private String firstname;
	private String lastname;
	private String title;
	private String email;
	private String jobtitle;
	private String institution;
	private String location;
	/**
	 * Boxed so that null leaves the attribute out; otherwise it is written as "true" or "false".
	 */
	private Boolean wantInfo;
	private String key;
	private String webUser;
	private String resultname;
	private String newResultname;
	private String comment;
	private String query;

	public RequestCommand getCommand() {
		return command;
	}

	public void setCommand(final RequestCommand command) {
		this.command = command;
	}

	public String getLicenseGroup() {
		return licenseGroup;
	}

	public void setLicenseGroup(final String licenseGroup) {
		this.licenseGroup = licenseGroup;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(final String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(final String password) {
		this.password = password;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(final String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getStationId() {
		return stationId;
	}

	public void setStationId(final String stationId) {
		this.stationId = stationId;
	}

	public String getShibbolethCookie() {
		return shibbolethCookie;
	}

	public void setShibbolethCookie(final String shibbolethCookie) {
		this.shibbolethCookie = shibbolethCookie;
	}

	public String getPath() {
		return path;
	}

	public void setPath(final String path) {
		this.path = path;
	}

	public String getSessionToken() {
		return sessionToken;
	}

	public void setSessionToken(final String sessionToken) {
		this.sessionToken = sessionToken;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(final String number) {
		this.number = number;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public String getSessionType() {
		return sessionType;
	}

	public void setSessionType(final String sessionType) {
		this.sessionType = sessionType;
	}

	public String getDbFamily() {
		return dbFamily;
	}

	public void setDbFamily(final String dbFamily) {
		this.dbFamily = dbFamily;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(final String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(final String lastname) {
		this.lastname = lastname;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public String getJobtitle() {
		return jobtitle;
	}

	public void setJobtitle(final String jobtitle) {
		this.jobtitle = jobtitle;
	}

	public String getInstitution() {
		return institution;
	}

	public void setInstitution(final String institution) {
		this.institution = institution;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(final String location) {
		this.location = location;
	}

	public Boolean getWantInfo() {
		return wantInfo;
	}

	public void setWantInfo(final Boolean wantInfo) {
		this.wantInfo = wantInfo;
	}

	public String getKey() {
		return key;
	}

	public void setKey(final String key) {
		this.key = key;
	}

	public String getWebUser() {
		return webUser;
	}

	public void setWebUser(final String webUser) {
		this.webUser = webUser;
	}

	public String getResultname() {
		return resultname;
	}

	public void setResultname(final String resultname) {
		this.resultname = resultname;
	}

	public String getNewResultname() {
		return newResultname;
	}

	public void setNewResultname(final String newResultname) {
		this.newResultname = newResultname;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(final String comment) {
		this.comment = comment;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(final String query) {
		this.query = query;
	}

	/**
	 * Attributes come out in the fixed order of the calls below, whatever order the setters ran
	 * in. Several attribute names differ from the field names: ip_address, session_token,
	 * shibboleth_cookie, db_type, want_info and new_resultname. For example, command CONNECT and
	 * username "u", with everything else unset, give <statement command="connect" username="u"/>.
	 */
	public StringBuilder toXml() {
		final StringBuilder statementAttributes = new StringBuilder(400);
		// getCommandValue cannot be called on a null command, so the check is made here; the
		// String fields go straight to the helper, which drops null on its own.
		if (command != null) {
			XfRoot.appendAsAttribute(statementAttributes, "command", command.getCommandValue());
		}
		// licensegroup, stationid and webuser are written run together, without underscores.
		XfRoot.appendAsAttribute(statementAttributes, "licensegroup", licenseGroup);
		XfRoot.appendAsAttribute(statementAttributes, "username", username);
		XfRoot.appendAsAttribute(statementAttributes, "password", password);
		XfRoot.appendAsAttribute(statementAttributes, "ip_address", ipAddress);
		XfRoot.appendAsAttribute(statementAttributes, "stationid", stationId);
		XfRoot.appendAsAttribute(statementAttributes, "shibboleth_cookie", shibbolethCookie);
		XfRoot.appendAsAttribute(statementAttributes, "path", path);
		XfRoot.appendAsAttribute(statementAttributes, "session_token", sessionToken);
		XfRoot.appendAsAttribute(statementAttributes, "number", number);
		XfRoot.appendAsAttribute(statementAttributes, "description", description);
		XfRoot.appendAsAttribute(statementAttributes, "session_type", sessionType);
		// The dbFamily field is written under the attribute name db_type.
		XfRoot.appendAsAttribute(statementAttributes, "db_type", dbFamily);
		XfRoot.appendAsAttribute(statementAttributes, "firstname", firstname);
		XfRoot.appendAsAttribute(statementAttributes, "lastname", lastname);
		XfRoot.appendAsAttribute(statementAttributes, "title", title);
		XfRoot.appendAsAttribute(statementAttributes, "email", email);
		XfRoot.appendAsAttribute(statementAttributes, "jobtitle", jobtitle);
		XfRoot.appendAsAttribute(statementAttributes, "institution", institution);
		XfRoot.appendAsAttribute(statementAttributes, "location", location);
		// A null Boolean is mapped to a null string so the helper drops it.
		XfRoot.appendAsAttribute(statementAttributes, "want_info", wantInfo == null ? null : wantInfo.toString());
		XfRoot.appendAsAttribute(statementAttributes, "key", key);
		XfRoot.appendAsAttribute(statementAttributes, "webuser", webUser);
		// resultname and new_resultname are separate attributes, and both are written when both
		// are set.
		XfRoot.appendAsAttribute(statementAttributes, "resultname", resultname);
		XfRoot.appendAsAttribute(statementAttributes, "new_resultname", newResultname);
		XfRoot.appendAsAttribute(statementAttributes, "comment", comment);
		// query is written as an attribute value, so characters such as < or " in it are escaped
		// by escapeXml10.
		XfRoot.appendAsAttribute(statementAttributes, "query", query);
		// With no non-blank attribute there is no element, so XfRequest appends nothing instead of
		// an empty <statement/>.
		if (statementAttributes.length() == 0) {
			return new StringBuilder(0);
		}
		final StringBuilder result = new StringBuilder(400);
		// The tag always closes itself, because everything the statement carries is in its
		// attributes.
		result.append("<statement")
			.append(statementAttributes)
			.append("/>");
		return result;
	}

}
