/*
 * Resolves proxy settings from a pipeline component's parameters or the cluster-wide global
 * properties, checks them by sending a probe request through the proxy, and hands the approved
 * host and credentials out through the ProxyDefinition accessors. All the work happens in the
 * constructor. It takes both property collections from the Context, and resolveProxySettings picks
 * the source from the component's "Proxy Server settings" choice. A one-off HTTP client then posts
 * a minimal XML body to the service URL, and only a 2xx reply lets the host be stored, so no
 * instance holds an untested proxy.
 */
package com.valronor.reaxysapi;

import com.valronor.reaxysapi.interactions.ProxyDefinition;
import com.evlalia.pilot.Context;
import com.evlalia.pilot.PropertyCollection;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.ProxyAuthenticationStrategy;

public class PipelinePilotProxyDefinition implements ProxyDefinition
{
    /**
     * Prefix joined with a setting's global name to form the cluster property path, e.g. HOST is
     * looked up at "/pilot_settings/proxy/HTTPPROXY".
     */
    private static final String PLP_PROXY_SETTINGS_NODE = "/pilot_settings/proxy/";

    /**
     * Null means no proxy (direct connection); getCredentialsProvider keys off this field.
     */
    private final HttpHost proxyHost;
    /**
     * Null when no username was resolved, i.e. the proxy is used without authentication.
     */
    private final CredentialsProvider credentialsProvider;

    /**
     * Throws IllegalArgumentException when the probe fails or answers with a non-2xx status;
     * parameters is read only once a proxy host has been resolved.
     */
    public PipelinePilotProxyDefinition(Context context, ReaxysParameters parameters) throws IllegalArgumentException
    {
        PropertyCollection clusterPropertyCollection = null;
        PropertyCollection componentParameters = null;
        if (context != null)
        {
            clusterPropertyCollection = context.getGlobalProperties();
            componentParameters = context.getComponentParameters();
        }

        // If no cluster properties or component parameters available then no proxy is configured
        if (clusterPropertyCollection == null || componentParameters == null)
        {
            this.proxyHost = null;
            this.credentialsProvider = null;
            return;
        }

        // else use PLP specific configuration(s)
        Map<PlpProxySetting, String> resolvedProxySettings = resolveProxySettings(componentParameters, clusterPropertyCollection);

        // If no host specified there is no need for a credentials provider either
        if (resolvedProxySettings.get(PlpProxySetting.HOST) == null)
        {
            this.proxyHost = null;
            this.credentialsProvider = null;
            return;
        }

        // Assemble host and (optional) credentials ready for testing and then caching if successful
        final HttpHost proxyHost = HttpHost.create(StringUtils.removeEnd(resolvedProxySettings.get(PlpProxySetting.HOST), "/"));
        final String username = resolvedProxySettings.get(PlpProxySetting.USERNAME);
        final String password = resolvedProxySettings.get(PlpProxySetting.PASSWORD);
        final CredentialsProvider proxyAuthentication;
        // Credentials are built only when a username is present; a password given without a
        // username is ignored.
        if (username == null)
        {
            proxyAuthentication = null;
        }
        else
        {
            proxyAuthentication = new BasicCredentialsProvider();
            // The AuthScope specifies the resource that the credentials log in to - here the proxy host.
            proxyAuthentication.setCredentials(new AuthScope(proxyHost), new UsernamePasswordCredentials(username, password));
        }

        // Start to build our own HTTP client, rather than rely on the REST API
        final HttpClientBuilder httpClientBuilder = HttpClientBuilder.create()
                // Honour the standard JVM system properties
                .useSystemProperties()
                // Set the discovered proxy host and port
                .setProxy(proxyHost);

        // If we have credentials then use a specific strategy for ProxyAuth
        if (proxyAuthentication != null)
        {
            httpClientBuilder
                    .setProxyAuthenticationStrategy(new ProxyAuthenticationStrategy())
                    // Set the discovered Proxy Auth credentials that we are using.
                    .setDefaultCredentialsProvider(proxyAuthentication);
        }

        // One comms timeout bounds all three waits: getting a pooled connection, opening the
        // socket and each read.
        RequestConfig requestConfig = RequestConfig.custom()
                .setConnectionRequestTimeout(parameters.getCommsTimeout())
                .setSocketTimeout(parameters.getCommsTimeout())
                .setConnectTimeout(parameters.getCommsTimeout())
                .build();
        httpClientBuilder.setDefaultRequestConfig(requestConfig);

        // Try to hit base URL and see if it will respond, with our config
        HttpClient httpClient = httpClientBuilder.build();
        // The probe posts a minimal XML envelope to the service URL; only the status code is
        // checked and the body is never read.
        HttpPost request = new HttpPost(parameters.GetReaxysUrl());
        request.setEntity(new ByteArrayEntity(
                "<?xml version='1.0' encoding='UTF-8'?>".concat("<xf><request/></xf>").getBytes(StandardCharsets.UTF_8)
                , ContentType.APPLICATION_XML));

        HttpResponse response;
        try
        {
            // IOException covers an unreachable proxy, a refused connection or a timeout; its
            // message is rewrapped as IllegalArgumentException.
            response = httpClient.execute(request);
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("IO Exception: " + e.getMessage());
        }
        // A missing response or status line becomes -1, which then fails the 2xx check. Example:
        // 407 gives 407/100 = 4, so it throws; 204 gives 2, so it passes.
        int statusCode = response == null ? -1 : response.getStatusLine() == null ? -1 : response.getStatusLine().getStatusCode();
        if (statusCode / 100 != 2)
        {
            throw new IllegalArgumentException("Response code: " + statusCode);
        }

        // Cache the now "approved" configuration
        this.proxyHost = proxyHost;
        // Fields are assigned only after a successful probe, so a built instance holds either no
        // proxy or a tested one.
        this.credentialsProvider = proxyAuthentication;
    }

    /** Part of public contract for the ProxyDefinition interface */
    @Override
    public HttpHost getProxyHost()
    {
        return proxyHost;
    }

    /** Part of public contract for the ProxyDefinition interface */
    @Override
    public CredentialsProvider getCredentialsProvider()
    {
        // Returns null whenever no proxy host is set, so callers never receive credentials without
        // a host.
        return proxyHost == null ? null : credentialsProvider;
    }

    /**
     * Returns null when the path is undefined or the value is blank after trimming, so blanks
     * count as unset.
     */
    @SuppressWarnings({"SameParameterValue", "unused"})
    private static String getGlobalProxySetting(PropertyCollection propertyCollection, PlpProxySetting plpProxySetting)
    {
        String globalProxySetting = null;
        final String plpProxySettingsNode = PLP_PROXY_SETTINGS_NODE + plpProxySetting.getGlobalSettingName();
        if (propertyCollection.isDefined(plpProxySettingsNode))
        {
            globalProxySetting = StringUtils.trimToNull(propertyCollection.getString(plpProxySettingsNode));
        }
        return globalProxySetting;
    }

    /**
     * Maps the component's connection choice to resolved values. An empty map (direct) and a null
     * HOST both mean no proxy to the constructor.
     */
    private static Map<PlpProxySetting, String> resolveProxySettings(PropertyCollection componentProperties,
                                                                     PropertyCollection clusterPropertyCollection)
    {
        @SuppressWarnings("deprecation")
        final String connectionSetting = ReaxysComponent.GetStringValue(componentProperties, "Proxy Server settings");
        // A missing parameter is treated as a component layout error rather than defaulting to a
        // direct connection.
        if (connectionSetting == null)
        {
            throw new IllegalStateException("Internal Reaxys component problem on Proxy Server configuration layout");
        }
        Map<PlpProxySetting, String> settings = new EnumMap<>(PlpProxySetting.class);
        switch (connectionSetting)
        {
            // Direct connection leaves the map empty, so the HOST lookup yields null and the
            // constructor skips the probe.
            case "Direct Reaxys network connection":
                break;
            case "PLP Server Proxy settings (doesn't support Proxy Authentication)":
                // Only the host is taken from the global PLP settings; no credentials are used.
                settings.put(PlpProxySetting.HOST, getGlobalProxySetting(clusterPropertyCollection, PlpProxySetting.HOST));
                break;
            // Each value is trimmed to null, so a blank field counts as unset; a blank username
            // means no credentials are built.
            case "Specified Proxy Server":
                settings.put(PlpProxySetting.HOST,
                        StringUtils.trimToNull(ReaxysComponent.GetStringValue(componentProperties, PlpProxySetting.HOST.getComponentSettingName())));
                settings.put(PlpProxySetting.USERNAME,
                        StringUtils.trimToNull(ReaxysComponent.GetStringValue(componentProperties, PlpProxySetting.USERNAME.getComponentSettingName())));
                settings.put(PlpProxySetting.PASSWORD,
                        StringUtils.trimToNull(ReaxysComponent.GetStringValue(componentProperties, PlpProxySetting.PASSWORD.getComponentSettingName())));
                break;
            // Any other choice string, such as a renamed option, fails here instead of silently
            // connecting directly.
            default:
                throw new IllegalStateException("Internal Reaxys component problem on Proxy Server configuration layout (2)");
        }
        return settings;
    }

    /**
     * Each setting carries two names: its key under the cluster proxy node and its component
     * parameter name.
     */
    private enum PlpProxySetting
    {
        HOST("HTTPPROXY", "Proxy Server URL")
        , USERNAME("ProxyUsername", "Proxy Username")
        , PASSWORD("ProxyPassword", "Proxy Password")
        ;

        private final String globalSettingName;
        private final String componentSettingName;

        PlpProxySetting(String globalSettingName, String componentSettingName)
        {
            this.globalSettingName = globalSettingName;
            this.componentSettingName = componentSettingName;
        }

        public String getGlobalSettingName()
        {
            return globalSettingName;
        }

        public String getComponentSettingName()
        {
            return componentSettingName;
        }
    }
}
