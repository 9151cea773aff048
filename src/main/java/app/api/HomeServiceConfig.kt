/*
 * Holds the preference keys for home-screen service data and writes two default JSON payloads into
 * preferences when the takeout entry is missing. Callers use the three getters to read the keys.
 * seedDefaultData tests only the takeout entry. When that entry is empty, it writes the takeout
 * and life payloads into the same "data" store, so a later read of either key finds a full
 * response envelope. Both payloads are fixed strings kept in this object, and this method never
 * overwrites them once the takeout entry holds any text.
 */
package app.api

import android.content.Context

import app.util.Prefs

/**
 * As a Kotlin object it is created once, on first access, and its properties are initialized
 * before any of its methods can be called from outside, so the getters and seedDefaultData can
 * read vals declared further down.
 */
object HomeServiceConfig {
    /**
     * The getters expose the private key strings so other code reads and writes the same
     * preference entries that seedDefaultData fills.
     */
    fun getTakeoutServicesKey() = takeoutServicesKey
    fun getLifeServicesKey() = lifeServicesKey
    fun getCityInfoKey() = cityInfoKey

    /**
     * Key for the takeout payload; whether this entry is empty decides if seeding runs at all.
     */
    private val takeoutServicesKey = "home_takeout_services"
    private val lifeServicesKey = "home_life_services"
    private val cityInfoKey = "city_info"

    /**
     * Needs a Context only to reach the preference store through Prefs, and it can be called
     * repeatedly because it writes nothing once the takeout entry is non-empty.
     */
    fun seedDefaultData(context: Context) {
        // 外卖服务为空时，同时写入外卖服务与生活服务（4个图标）的默认数据
        if (Prefs.getString(context, "data", takeoutServicesKey).isEmpty()) {
            // Both writes use the same "data" store and keys that the getters return, so readers
            // see these defaults until other code replaces them.
            Prefs.putString(context, "data", takeoutServicesKey, strTakeout)
            Prefs.putString(context, "data", lifeServicesKey, strLife)
        }
    }

    /**
     * Default takeout response: a code/msg/data envelope whose data.service_list holds one object
     * per channel. Each object has icon, max_price, title, desc and a nested list of actions,
     * whose jump_type is either web (jump_info.link) or wx_miniprogram (path, appid, username),
     * plus button_text and track. As a raw string its backslash escapes stay literal until a JSON
     * parser decodes them. trimIndent strips the blank first and last lines and the shared indent,
     * leaving one JSON line.
     */
    private val strTakeout =
        """
            {"code":10000,"msg":"\u6210\u529f","data":{"service_list":[{"channel":"eleme","icon":"https:\/\/cdn.example\/assets\/202106\/767c9ebe1213ec9921d3d47c22a51760.png","max_price":"66","title":"\u997f\u4e86\u4e48\u5916\u5356\u7ea2\u5305","desc":"\u5e73\u5747\u6bcf\u5355\u518d\u8fd4 1.5 \u5143","list":[{"jump_type":"web","jump_info":{"link":"https:\/\/s.click.ele.me\/t?union_lens=lensId%3AMAPI%401626776498%402127f5b9_085d_17ac36f7002_c0bc%4001%3BeventPageId%3A20150318019998877&&e=-s022c1dhTgRfbZaUWFWcqc8h4fjVlX2t9lbGfQrWIAiJ5sIcmUPH4jRv5xDXkEwLHrTotEjyiQgtBTrqTsLK5uomx8XX1NWHtS05KV4txyPJEabgFrvqW6pcMugOZCaZu9Q7xCPTHciPLUIt6fNEjnFjcFmrUZwpwS817xguMxTbDMd8otyoJgrBVYXJi0eleaIDQEKmXSIUd38hlvaYjk8uUKWLM12ljUd9P4avKVodlnAO7MZJQmKjdKPpNwtBTaOoX3qlTFWHnM4LqHI08kJw3iwMoKRjtArqa1QVnAqDGlBv2Z9HZiutM2rc452doMIBKSZ3CGzEBKMEJbmBHvwz3ZlNJmGiyTodfWabNfx6g2uOnOJ7JyUA31ipfHIcfABOCnyZpbSuO4B9alhCjR9TPEsUfQlmg2BAJZKw2ScwEIv0zVv1abjHIi0imVaB8bGIx7AOWQg4siJZOJKlRDRFrfdOl8yJe7bHi5zxaHrrjp6Esd5woFHhUZ0ADXNSeYahqMUtVUWbruSF7xNAX44aWLCFn5nAl5VposfsiXBAPlruJs&"},"type":"ordinary","button_text":"\u9886\u5916\u5356\u7ea2\u5305","track":{"event":"click","target":"common","scene":1011,"desc":""}},{"jump_type":"wx_miniprogram","jump_info":{"wx_miniprogram_path":"taoke\/pages\/shopping-guide\/index?scene=DazoCku","wx_miniprogram_appid":"YOUR_TAOKE_MINIPROGRAM_APPID","wx_miniprogram_username":"YOUR_TAOKE_MINIPROGRAM_USERNAME"},"type":"extra_meal","button_text":"\u9886\u52a0\u9910\u7ea2\u5305","track":{"event":"click","target":"common","scene":1012,"desc":""}}]},{"channel":"meituan","icon":"https:\/\/cdn.example\/assets\/202106\/2de7dedc14aea0dab1f9e100cb3da851.png","max_price":"56","title":"\u7f8e\u56e2\u5916\u5356\u7ea2\u5305","desc":"\u5e73\u5747\u6bcf\u5355\u518d\u8fd4 1.5 \u5143","list":[{"jump_type":"web","jump_info":{"link":"https:\/\/click.meituan.com\/t?t=1&c=1&p=OWMpZ-uzIFOVe6JyOONs3VzolOCHG2b7aH-XB09jFlbbAeBCxOxg6qjsKAN88woEuJfy6KLwWhwVlnTyPjlY0bumc3f4nhSlege28G-0pHXr-FQXbbChXUdMv0rmLKwtlS9fJVLzA6GP_wHysfo_tOi8U9erwTmnAbLaD5LlggCFf9LP0sMmTumJ10HC_1tyz81IrW0NLqAvDUELWMEtnZV9c1elCfP6g3RGOaFeruERKnvCK0UIY_eLTfRYa93kfmbvTzifno2l7S7FjDF1qrVVyLaShaFSvfwMVHcBQTYSkXLLq8iAIMLo21tkWhb6ff6xEs5xA9uuxaOFkjMzGNR1kGuGxKak7m6WN9mDrdf5oGoZyGIFZemiDz-Zeqm38VFgwUlRMTZDlG_1LIedbUKbLxXy4v1J7c81C5GrUFBn3HcoccOVzKyMO3NW-ArPhLQVXySByj7Ey5Dp9MeJceMBvKfaNWNudg1vkeVl_rW4LmyV7BRhXh_qMvp_6CBxkk1tJqcsBhOQ7U2BeBTY0jD-5FTqEIFlkxFkPmTZQpQef9_d1rLQq3l4I1Am29cg"},"type":"ordinary","button_text":"\u9886\u5916\u5356\u7ea2\u5305","track":{"event":"click","target":"common","scene":1013,"desc":""}}]}]}}
            """.trimIndent()

    /**
     * Default life-services response in the same envelope, but service_list is flat. It has four
     * entries, each with a single jump_type and jump_info, channel, title, desc, tips, a hex
     * desc_bg_color, icon and track, so it must be read with a different shape than the takeout
     * payload.
     */
    private val strLife =
        """
            {"code":10000,"msg":"\u6210\u529f","data":{"service_list":[{"jump_type":"web","jump_info":{"link":"https:\/\/s.click.ele.me\/t?union_lens=lensId%3AMAPI%401626776498%400b588f40_9c09_17ac36f7003_c061%4001%3BeventPageId%3A1585018034441&&e=-s024prBtpP9is69d2opoBnRiGBF8ksyfQrwbERTauf3WwYfUxw7QCA2RGIehgnL31FSdgsdU9ogNTbcpHc5ljoulhSaXOCWlGkWQDLQAWoqcxXQAwbQmwqRl0VU4CUcoeTmaaRMiWCteZwyWNh1NWE8FS7mHfgaqZkDtC7bvAmWWHjE0k1hCazIZiJLgbB414CfbMD6w9YLDhJ3JFAHPtzDgbdtOGFkWzul7gKtDqESQOxzWkRk5lk2RE7PUYtmcapKpnn1aR3uOl8wyXviy7yhiQj2CsocMIaEre2AvLl4yBt4fE4eItvgqEXBGFLdk5UOwB4BRKQtjKUQfqpApnBKaGhVy5WXplQzk5Jh63xaqQbCO41D3HIARXAmtO3Dq12XshTFSzf6lVJeaD6RmhIFphlXSnuicBq5Of6bavAqP1MdjzeVzL0kXKxWK3K6Oyg8yeFSJdFkG6dZrgZoaRqNWXT8AbzWohOrkhtfIRB89NeYNXhT7GO1Zv8A8qMWKsgEdaVARcVd4wrzmGS&"},"channel":"eleme","title":"\u997f\u4e86\u4e48\u679c\u852c","desc":"\u5e73\u5747\u6bcf\u5355\u518d\u8fd4 1.5 \u5143","tips":"\u53bb\u9886\u5238 >","desc_bg_color":"#FF806A","icon":"https:\/\/cdn.example\/assets\/202107\/f915a0e1122eb71b6129dcf531a6fc15.png","track":{"event":"click","target":"common","scene":1035,"desc":""}},{"jump_type":"web","jump_info":{"link":"https:\/\/click.meituan.com\/t?t=1&c=1&p=OWMpZ-uzIFOVe6JyOONs3esj-lLUjknAmqBQEpBWwlnuPZfCppYZHBBh9NdRP6JoC4vuKSdfnD2uBlXzRBARJDaeya2rle8WXPsIdUCmaC1ed-Z3c_RREirphnSLM2eQrkFqFhLxSuNwFNd0UnqIaCc_98ik3An5P6Lyd7YcnsbMjFbSqRLQEEIZ2j25tRwQM5qd5jGxII8gLqaAi-Wr-CD5PeCqTz6yV4xYhyVclVZpYZSNYH3MoGo9nEBBzK4ECaw1wmS28-PX0KTpHR3YpI4Xe8e7PSN5NdO8p7N6aiS_7Okz7pzdcVLKCSQq6em_UNH_bAjQlb0OyEjyxlHUDGf-yMZqYIYhDCe4xoRJi7E_y7U3D3HjV2QWjU2_Wgp-set_OeWveG8HKlpplrjKaorZ-1lCqoK06yId-dG3swBvFgmBni5M1gP9h9VL03-xUdybRRcKDhrOspicbSCvRI0ero03bNQOTgw8EXEDxN1JCivtHHGQ9YPUbNloxbHI3fJqs6ElMRgkjA80a0L9g6Sd_uFZmTemrz6YVfIeGM7kaSfQYx_0TAl-fekHnKYA"},"channel":"meituan","title":"\u7f8e\u56e2\u5546\u8d85","desc":"\u9886\u53d6\u4e0b\u5355","tips":"\u53bb\u9886\u5238 >","desc_bg_color":"#6FE5BE","icon":"https:\/\/cdn.example\/assets\/202107\/b868430e043a91b468350e8dd763866b.png","track":{"event":"click","target":"common","scene":1036,"desc":""}},{"jump_type":"wx_miniprogram","jump_info":{"wx_miniprogram_path":"subPackages\/webview\/index?lch=cps:mix:5:YOUR_MEITUAN_APPKEY:18765472:22:88199&url=https%3A%2F%2Frunion.meituan.com%2Fyouxuan%2Furl%3Factid%3D22%26key%3DYOUR_MEITUAN_APPKEY%26sid%3D18765472%26target%3Dhttps%253A%252F%252Fi.meituan.com%252Fawp%252Fhfe%252Fblock%252F0fa89e3742cb33896d37%252F116372%252Findex.html%253FtargetPath%253D%25252FsubPackages%25252Ftransfer%25252Findex%25253Fprotocol%25253Digrocery%2525253A%2525252F%2525252Fwww.grocery.com%2525252Fmain%2525253Futm_term%2525253D%2525257B%25252522mtlm%25252522%2525253A%25252522cps%2525253Amix%2525253A5%2525253AYOUR_MEITUAN_APPKEY%2525253A18765472%2525253A22%2525253A88199%25252522%2525257D%2526appkey%253DYOUR_MEITUAN_APPKEY%253A18765472","wx_miniprogram_appid":"YOUR_YOUXUAN_MINIPROGRAM_APPID","wx_miniprogram_username":"YOUR_YOUXUAN_MINIPROGRAM_USERNAME"},"channel":"meituan","title":"\u7f8e\u56e2\u4f18\u9009","desc":"1\u5206\u94b1\u4e70\u83dc","tips":"\u53bb\u9886\u5238 >","desc_bg_color":"#E6C895","icon":"https:\/\/cdn.example\/assets\/202107\/e5737e02f407368aa787099df285b9c5.png","track":{"event":"click","target":"common","scene":1037,"desc":""}},{"jump_type":"web","jump_info":{"link":"https:\/\/union-click2.meituan.com\/page\/click?p=ueIRVj9jpPcUJog9X-Ub7tsWBIvwMoxQfRf_ow7PRhGq_lxreTvA3b4XFqc0UbIZj8LXH5kXwQVqDGDKvIfpjb1-AWgEIBdkqJqMLqaFXjbCtKZT09YSFfp-4wGiRRfUkGcWUIr3-bcKg2jn96wW1waPtPpo045GlmIFdcr5vXPwDxLUlRoHQ1haPPZzv0jKgmlK6t2Ofn_fuzviTOv5iP6n4wrylQpotvM6oxEDlrSa1tBBcAaI-l5U-wKlHj4A0zSjjiKZCyjGcpsLUw81T-gPep0vT1x1ARWUWiw3UOSZ-iR6vUjgXkNVJ33aoxU2KDTsDd6HE9Q2IAVfcn4pQA"},"channel":"meituan","title":"\u7f8e\u56e2\u56e2\u8d2d","desc":"\u9886\u53d6\u5341\u5f20\u62b5\u7528\u5238","tips":"\u53bb\u9886\u5238 >","desc_bg_color":"#A9BDF8","icon":"https:\/\/cdn.example\/assets\/202107\/6f9372c3d568a6a2e6c66dabc9043b31.png","track":{"event":"click","target":"common","scene":1034,"desc":""}}]}}
            """.trimIndent()
}
