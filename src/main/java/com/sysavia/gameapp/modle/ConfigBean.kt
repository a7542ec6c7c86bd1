/*
 * Groups mutable app status, protocol text, download link and ad settings.
 */
package com.sysavia.gameapp.modle

data class ConfigBean(
    var app_status: String,
    var protocol_version: String,
    var protocol_text: String,
    var download_url: String,
    var ads_config: AdsConfigBean
)
