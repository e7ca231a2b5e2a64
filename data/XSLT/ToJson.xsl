<?xml version="1.0" encoding="UTF-8"?>
<!-- XML转JSON：每个Sensor一个对象，字段为字符串，Event为字符串数组 -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="text" encoding="UTF-8"/>

	<xsl:template match="/">
		<xsl:text>[</xsl:text>
		<xsl:for-each select="*/Sensor">
			<xsl:if test="position() &gt; 1">,</xsl:if>
			<xsl:text>&#10;{</xsl:text>
			<xsl:for-each select="*[not(self::Event)]">
				<xsl:value-of select="concat('&quot;', local-name(), '&quot;: ')"/>
				<xsl:call-template name="string"/>
				<xsl:text>, </xsl:text>
			</xsl:for-each>
			<xsl:text>"Event": [</xsl:text>
			<xsl:for-each select="Event">
				<xsl:if test="position() &gt; 1">, </xsl:if>
				<xsl:call-template name="string"/>
			</xsl:for-each>
			<xsl:text>]}</xsl:text>
		</xsl:for-each>
		<xsl:text>&#10;]&#10;</xsl:text>
	</xsl:template>

	<!-- 输出JSON字符串：合并空白，转义引号和反斜杠 -->
	<xsl:template name="string">
		<xsl:text>"</xsl:text>
		<xsl:call-template name="escape">
			<xsl:with-param name="s" select="normalize-space(.)"/>
		</xsl:call-template>
		<xsl:text>"</xsl:text>
	</xsl:template>

	<xsl:template name="escape">
		<xsl:param name="s"/>
		<!-- 第一个需要转义的字符 -->
		<xsl:variable name="c" select="substring(translate($s, translate($s, '&quot;\', ''), ''), 1, 1)"/>
		<xsl:choose>
			<xsl:when test="$c">
				<xsl:value-of select="concat(substring-before($s, $c), '\', $c)"/>
				<xsl:call-template name="escape">
					<xsl:with-param name="s" select="substring-after($s, $c)"/>
				</xsl:call-template>
			</xsl:when>
			<xsl:otherwise><xsl:value-of select="$s"/></xsl:otherwise>
		</xsl:choose>
	</xsl:template>
</xsl:stylesheet>
