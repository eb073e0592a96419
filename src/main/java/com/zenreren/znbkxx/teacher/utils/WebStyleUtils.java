/*
 * Builds HTML from question or article text and loads it into a WebView. The two
 * showWebViewCssStyle variants prepend three script blocks and wrap the text in a styled body.
 * They then rewrite padding and every upper-case <TABLE> tag, set up the WebView, and pass the
 * result to getWebContent, which links one of two bundled stylesheets. Other helpers attach image
 * click handlers that call a named JavaScript interface and extract image sources from HTML.
 */
package com.zenreren.znbkxx.teacher.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tt.util.httputil.EncodingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebStyleUtils {
    /**
     * Defines CalledByJavaCodeWithPara(id, arg) in the page, which replaces the inner HTML of the
     * element with that id.
     */
    public static String Function_click = "<html><head>" +
            "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">" +
            "    <script type=\"text/javascript\">" +
            "    function CalledByJavaCodeWithPara(id,arg) { " +
            "        document.getElementById(id).innerHTML = arg; " +
            "     }" +
            "    </script>" +
            "</head></html>";

    /**
     * setBackGroundColor sets the background colour, corner radius and bottom border of the
     * element with the given id, all from caller-supplied CSS values.
     */
    public static String Function_backgroundColor = "<html><head>" +
            "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">" +
            "    <script type=\"text/javascript\">" +
            "    function setBackGroundColor(id,bgColor,Radius,BottomH) { " +
            "        document.getElementById(id).style.backgroundColor = bgColor; " +
            "        document.getElementById(id).style.borderRadius = Radius; " +
            "        document.getElementById(id).style.borderBottom = BottomH; " +
            "     }" +
            "    </script>" +
            "</head></html>";

    /**
     * topHeight adds up offsetTop along the offsetParent chain until it reaches null, which gives
     * the element's distance from the top of the document.
     */
    public static String Function_topHeight = "<html><head>" +
            "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">" +
            "    <script type=\"text/javascript\">" +
            "  function topHeight(id) {" +
            "    var input = document.getElementById(id);   \u3000" +
            "var actualTop = input.offsetTop;\u3000\u3000\u3000\u3000" +
            "var current = input.offsetParent;\u3000\u3000\u3000\u3000" +
            "while (current !== null){\u3000\u3000\u3000\u3000\u3000\u3000" +
            "actualTop += current. offsetTop;\u3000\u3000\u3000\u3000\u3000\u3000" +
            "current = current.offsetParent;\u3000\u3000\u3000\u3000" +
            "}\u3000\u3000\u3000\u3000" +
            "return actualTop;" +
            "      }" +
            "    </script>" +
            "</head></html>";

    //html正文 样式添加
    public static String getWebString(String text) {
        String str = EncodingUtils.getString(text.getBytes(),"UTF-8");
        String web_text =
                "<html> \n<head> \n"
                        + "<style type=\"text/css\"> \n"
                        + "body {text-align:justify; font-size: 16px\u0021important; line-height: 28px\u0021important;color:#666666\u0021important;\"font-family:'Arial','Times New Roman', 'SimSun' \u0021important\"}"
                        + "\n</style> \n"
                        + "</head> \n"
                        + "<body>"
                        + str
                        + "</body> \n </html>";
        return web_text;
    }

    /**
     * Only img elements present when this runs get a handler, so call it after the page has
     * loaded. Each image records its index in pos, and a click calls
     * window.<jsInterface>.openImage(src, pos). A JavaScript interface with that name and an
     * openImage method must therefore be registered on the WebView.
     */
    public static void setWebImageClick(WebView webView, String jsInterface) {
        //webView图片点击弹出相册
        webView.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].pos = i;"
                + "imgs[i].onclick=function(){"
                + "window." + jsInterface + ".openImage(this.src,this.pos);"
                + "}"
                + "}" +
                "})()");
    }

    /**
     * 从html中提取带有Img标签的图片路径集合
     */
    public static String[] returnImageUrlsFromHtml(String html) {
        List<String> imgSrcList = new ArrayList<>();
        // Group 1 is an optional opening quote. Group 2 is the src value: it stops at a quote, a
        // line break or '>', and its path can end in a listed image extension or at any word
        // boundary.
        Pattern p = Pattern.compile("<(?i)img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>",
                Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html);
        String quote = null;
        String src = null;
        // m.find()，循环查找字符串中是否有匹配正则表达式的字符
        while (m.find()) {
            quote = m.group(1);
            // When the value is not quoted, group 2 can run on into later attributes, so only the
            // part before the first whitespace is kept. Quoted values are used whole.
            src = quote == null || quote.trim().length() == 0 ?
                    m.group(2).split("\\s+")[0] : m.group(2);
            imgSrcList.add(src);
        }

        // When no image is found the method returns null rather than an empty array, so callers
        // must check for null.
        if (imgSrcList.size() == 0) {
            return null;
        } else {
            String[] imagePaths = new String[imgSrcList.size()];
            return imgSrcList.toArray(imagePaths);
        }
    }

    public static void initWebView(Context context, WebView webView) {
        Log.e("==系统默认字体大小==", "========系统默认字体大小=========" + context.getResources().getConfiguration().fontScale);
        WebSettings webSettings = webView.getSettings();
        if (ZenrerenUtils.isTablet(context)) {
            // Tablets, as reported by ZenrerenUtils.isTablet, get 110% text zoom and other devices
            // stay at 100%. The system fontScale is only logged and is not applied here.
            webSettings.setTextZoom(110);   //通过百分比调整Html标签的字体大小
        } else {
            webSettings.setTextZoom(100);   //设置为100%
        }
        webSettings.setJavaScriptEnabled(true); //设置js可用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDomStorageEnabled(true); //开启DOM存储
        webSettings.setBlockNetworkImage(false);    //不阻止加载网络图片
    }

    public static void showWebViewCssStyle(Context context, WebView webView, String text, boolean fromQQ) {
        //屏蔽长按
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        String data = "";

        // The script blocks come ahead of the body, so their functions exist once the page loads
        // and can be called from the app.
        data = Function_click + Function_backgroundColor + Function_topHeight + getWebString(text);

        //匹配Span元素，如果元素里存在style属性则去掉该style属性
        data = data.replaceAll("(<span[^>]*?)style=\".*?\"", "$1");

        // This matches only this exact upper-case spelling, turning zero cell padding from pasted
        // tables into 5.4pt.
        data = data.replaceAll("PADDING-TOP: 0cm;", "PADDING-TOP: 5.4pt;");
        data = data.replaceAll("PADDING-BOTTOM: 0cm;", "PADDING-BOTTOM: 5.4pt;");

        initWebView(context, webView);

        // The match is case-sensitive, so lower-case <table> tags keep their own attributes. data
        // always holds the script blocks, so the list is never null here. Each String.replace
        // swaps every copy of that tag, which means a duplicate tag found later has nothing left
        // to replace.
        ArrayList<String> getStrArr = getAllSatisfyStr(data, "<TABLE(.*?)>");
        for (int i = 0; i < getStrArr.size(); i++) {
            String s = getStrArr.get(i);
            String newStyle = "<TABLE style=\"text-align:left;vertical-align:left;table-layout: fixed;\" border=\"1\" width=\"100%\" cellspacing=\"0\" cellpadding=\"10\">";
            data = data.replace(s, newStyle);//替换所有该关键字符串
        }

        // The trailing <br> leaves one blank line after the last line of content.
        data = data + "<br>";
        getWebContent(webView, data, fromQQ);

    }

    /**
     * 仅仅table使用自己的样式
     * @param context
     * @param webView
     * @param text
     * @param fromQQ
     */
    public static void showWebViewCssStyleAnother(Context context, WebView webView, String text, boolean fromQQ) {
        //屏蔽长按
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        String data = "";
        data = Function_click + Function_backgroundColor + Function_topHeight + getWebString(text);

        // Only this exact inline-block style string is removed. Unlike showWebViewCssStyle, other
        // span styles are kept.
        Pattern p=Pattern.compile("style=\"display:inline-block;height:20px;text-align:center;text-indent:0;\"");
        Matcher matcher= p.matcher(data);
        boolean flag =matcher.find();
        if(flag){//如果有这一串表达式就替换空
            data = matcher.replaceAll("");
        }

        data = data.replaceAll("PADDING-TOP: 0cm;", "PADDING-TOP: 5.4pt;");
        data = data.replaceAll("PADDING-BOTTOM: 0cm;", "PADDING-BOTTOM: 5.4pt;");

        initWebView(context, webView);

        ArrayList<String> getStrArr = getAllSatisfyStr(data, "<TABLE(.*?)>");
        for (int i = 0; i < getStrArr.size(); i++) {
            String s = getStrArr.get(i);
            // This variant centres table text and uses a 0.5 border, where showWebViewCssStyle
            // left-aligns table text and uses a border of 1.
            String newStyle = "<TABLE style=\"text-align:center;vertical-align:left;table-layout: fixed;\" border=\"0.5\" width=\"100%\" cellspacing=\"0\" cellpadding=\"10\">";
            data = data.replace(s, newStyle);//替换所有该关键字符串
        }

        data = data + "<br>";
        getWebContent(webView, data, fromQQ);

    }


    /**
     * 开启WebView
     *
     * @param webView 对应的WebView
     * @param text    传入的内容
     * @param fromQQ  为true时使用NewCssStyle.css，否则使用CssStyle.css
     */
    public static void getWebContent(WebView webView, String text, boolean fromQQ) {

        // The transparent colour and a near-zero background alpha let the view behind show
        // through, and the hardware layer controls how the WebView is rendered.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(2);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //链接程序中的css文件
        String data;
        if (fromQQ) {
            data = "<link rel=\"stylesheet\" href=\"file:///android_asset/NewCssStyle.css\" type=\"text/css\">";
        } else {
            data = "<link rel=\"stylesheet\" href=\"file:///android_asset/CssStyle.css\" type=\"text/css\">";
        }

        webView.loadDataWithBaseURL("file:///android_asset/", "<html><header>" + data + "</header>" + text + "</body></html>", "text/html", "UTF-8", null);

    }

    /**
     * 获取字符串中所有匹配正则表达式的子字符串
     *
     * @param str    源字符串
     * @param substr 正则表达式
     * @return 所有匹配的子字符串；正则为空时只含源字符串；源字符串为空时返回null
     */
    public static ArrayList<String> getAllSatisfyStr(String str, String substr) {
        ArrayList<String> getall = null;

        if (str != null && !str.isEmpty()) {
            getall = new ArrayList<String>();
        } else {
            return null;
        }

        if (substr == null || substr.isEmpty()) {
            getall.add(str);
        } else {
            Pattern p = Pattern.compile(substr);
            Matcher m = p.matcher(str);
            // m.group() is the whole match, so capture groups in the pattern are ignored. Matches
            // are collected in order and do not overlap.
            while (m.find()) {
                getall.add(m.group());
            }
        }
        return getall;
    }

    public static boolean hasTable(String html) {// 判断是否有表格，只有出现了<TABLE才认为是有表格。
        return html.contains("<TABLE");
    }

}
