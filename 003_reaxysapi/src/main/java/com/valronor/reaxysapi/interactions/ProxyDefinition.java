/*
 * Exposes a proxy host together with a credentials provider for it.
 */
package com.valronor.reaxysapi.interactions;

import org.apache.http.HttpHost;
import org.apache.http.client.CredentialsProvider;

public interface ProxyDefinition {

	HttpHost getProxyHost();


	CredentialsProvider getCredentialsProvider();
}
